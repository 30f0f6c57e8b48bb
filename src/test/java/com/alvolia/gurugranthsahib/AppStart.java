package com.alvolia.gurugranthsahib;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.srigurugranthsahibji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does (MyApplication, then the manifest's launcher activity) and prints
 * what the first screen shows. README: the start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(getMainLooper()).idle();
        System.out.println(app.getClass().getSimpleName() + " started " + activity.getClass().getSimpleName());
        int page = MyFragmentActivity.pager.getCurrentItem();
        System.out.println("Ang " + MyFragmentActivity.pagerAdapter.getPageTitle(page));
        RecyclerView rows = ((androidx.fragment.app.Fragment) MyFragmentActivity.pagerAdapter
                .instantiateItem(MyFragmentActivity.pager, page)).getView().findViewById(R.id.recyclerview);
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println(((TextView) rows.getChildAt(i).findViewById(R.id.textView)).getText() + " | "
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.textViewTranslation)).getText());
        }
    }
}
