/*
 * Holds one quiz question: its id, category id, text and four answers a to d, all as strings.
 * Values are set once by the constructor and only read afterwards, as there are no setters.
 */
package com.renbeza.dictionary;

/**
 * One quiz question of the Question table, with its four answers.
 */
public class QuestionDataModel {
    /**
     * Ids are strings, such as "5" with category "3" in the tests, not numbers.
     */
    private String qus_id;
    private String cat_id;
    private String question;
    private String ans_a;
    private String ans_b;
    private String ans_c;
    private String ans_d;

    public QuestionDataModel(String qus_id, String cat_id, String question,
                             String ans_a, String ans_b, String ans_c, String ans_d) {
        this.qus_id = qus_id;
        this.cat_id = cat_id;
        this.question = question;
        this.ans_a = ans_a;
        this.ans_b = ans_b;
        this.ans_c = ans_c;
        this.ans_d = ans_d;
    }

    public String getQus_id() {
        return qus_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAns_a() {
        return ans_a;
    }

    public String getAns_b() {
        return ans_b;
    }

    public String getAns_c() {
        return ans_c;
    }

    public String getAns_d() {
        return ans_d;
    }
}
