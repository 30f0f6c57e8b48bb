package com.alvolia.gurugranthsahib;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.srigurugranthsahibji.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the reader as a user does and reads back what the screen shows. The app keeps its player,
 * pager and database in static fields, which outlive a test in Robolectric: they start empty.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ReaderTestBase {

    MyFragmentActivity activity;
    ActivityController<MyFragmentActivity> controller;

    @Before
    public void clearStaticState() {
        AppDatabase database = ReflectionHelpers.getStaticField(AppDatabase.class, "instance");
        if (database != null) {
            database.close();
            ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        }
        ReflectionHelpers.setStaticField(MyFragmentActivity.class, "activityCount", 0);
        MyFragmentActivity.mediaPlayer = null;
        MyFragmentActivity.isPlaying = false;
        MyFragmentActivity.wasPlaying = false;
    }

    void start() {
        controller = Robolectric.buildActivity(MyFragmentActivity.class).setup();
        activity = controller.get();
        idle();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    /** Robolectric decodes no audio: the host registers the track's length. */
    static void registerAudio(int durationMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw._jap),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                "com.alvolia.gurugranthsahib.pref_general", Context.MODE_PRIVATE);
    }

    /** Taps the view with a touch-down, as the reader's touch listeners expect. */
    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
    }

    void touch(int viewId) {
        touch(activity.findViewById(viewId));
    }

    void menu(int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    /** Picks an item of the single-choice dialog that is showing. */
    static void choose(int index) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    static void press(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        idle();
    }

    /** The title the pager shows for its current ang. */
    static String title() {
        return MyFragmentActivity.pagerAdapter.getPageTitle(MyFragmentActivity.pager.getCurrentItem()).toString();
    }

    /** The verse list of the current ang. */
    static RecyclerView rows() {
        Fragment page = (Fragment) MyFragmentActivity.pagerAdapter.instantiateItem(MyFragmentActivity.pager,
                MyFragmentActivity.pager.getCurrentItem());
        return page.getView().findViewById(R.id.recyclerview);
    }

    static TextView row(int index, int viewId) {
        return rows().getChildAt(index).findViewById(viewId);
    }
}
