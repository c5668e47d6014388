/*
 * Holds mutable state as public static fields that any code can read or write: the current
 * question list and category, completion results, device and launch flags, and ad and share
 * strings.
 */
package com.renbeza.dictionary.datamodel;

import com.renbeza.dictionary.QuestionDataModel;

import java.util.ArrayList;

public class StaticDataModel {
    public static ArrayList<QuestionDataModel> questionList;
    public static String categoryID;
    public static String categoryName;

    public static int CompletionQuestion;
    public static String CompletionTime;
    public static int CompletionCorrectAnswerCount;

    /**
     * Boxed Boolean fields like this one and buyThisApp start as null, not false, so unboxing
     * either before assignment throws NullPointerException.
     */
    public static Boolean functionLock;

    public static int questionsNo = 0;
    public static int timeMin = 0;

    public static boolean isTablet;

    public static int launchMode;

    public static String interstitialID;

    public static String shareAppLink;
    public static String facebookLink;

    public static Boolean buyThisApp;

    /**
     * Constructing an instance is unnecessary, since every field is static.
     */
    public StaticDataModel() {

    }

}
