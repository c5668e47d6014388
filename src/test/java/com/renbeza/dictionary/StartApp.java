/*
 * Finds the launcher activity's class name through the package manager instead of naming a class,
 * loads it with Class.forName, and starts it with Robolectric setup. It writes the list to
 * standard output and asserts nothing. The list items must be ListModel objects for the casts to
 * hold.
 */
package com.renbeza.dictionary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, as the README's start command: starts the activity that the manifest names
 * for MAIN/LAUNCHER and prints what its list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the lookup to this app's own activities.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        String name = context.getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher)
                .setup().get();
        System.out.println("Started " + name + ":");
        ListAdapter list = ((ListView) activity.findViewById(R.id.list)).getAdapter();
        for (int i = 0; i < list.getCount(); i++) {
            // Each printed line reads the English, two spaces, a colon, two spaces, then the
            // meaning.
            ListModel word = (ListModel) list.getItem(i);
            System.out.println("  " + word.getEnglish() + "  :  " + word.getHindi());
        }
    }
}
