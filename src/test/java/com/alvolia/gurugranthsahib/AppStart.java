/*
 * Looks up the launch intent through the package manager and turns its component into an activity
 * class. Robolectric then runs that activity through its whole startup, and pending main-thread
 * work is allowed to finish. Finally the test prints the application and activity class names, the
 * ang title, and each verse row as text and translation.
 */
package com.alvolia.gurugranthsahib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.srigurugranthsahibji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does (MyApplication, then the manifest's launcher activity) and prints
 * what the first screen shows. README: the start command.
 */
public class AppStart extends ReaderTestBase {

    @Test
    public void printsTheFirstScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException when the manifest's launcher is not an Activity, so
        // the test stops here instead of inside Robolectric.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(launcher, launch).setup().get();
        idle();
        System.out.println(app.getClass().getSimpleName() + " started " + shown.getClass().getSimpleName());
        System.out.println("Ang " + title());
        RecyclerView rows = rows();
        // Only rows the RecyclerView has laid out are its children, so a long ang prints just the
        // lines on screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println(((TextView) rows.getChildAt(i).findViewById(R.id.textView)).getText() + " | "
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.textViewTranslation)).getText());
        }
    }
}
