/*
 * Runs the reader activity under Robolectric to check its audio player, ads, analytics and rate
 * prompt. Audio tests give registerAudio a track length in milliseconds and tap the player images.
 * They then move the main looper's clock forward so playback advances, and check toasts, images,
 * the static player and stored settings. Rate-prompt tests launch the activity repeatedly and
 * backdate the stored first-launch time to reach the prompt's conditions.
 */
package com.alvolia.gurugranthsahib;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.alvolia.srigurugranthsahibji.R;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

public class AudioAdsTest extends ReaderTestBase {

    /**
     * idleFor moves the main looper's clock forward and runs every callback due in that span, so
     * one second here is one second of playback.
     */
    private static void play(Duration time) {
        shadowOf(getMainLooper()).idleFor(time);
    }

    /**
     * Reports which drawable resource the play/pause image was built from, so its state can be
     * checked by id.
     */
    private int playPauseImage() {
        return shadowOf(((ImageView) activity.findViewById(R.id.imageViewPlayPause)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A single start must record exactly one screen view, show the banner, load the interstitial,
     * count one launch and post the progress updater.
     */
    @Test
    public void startLoadsAdsAndSendsTheScreenView() {
        start();
        Tracker tracker = ((MyApplication) activity.getApplication()).getTracker(MyApplication.TrackerName.APP_TRACKER);
        assertEquals(1, tracker.hits.size());
        assertEquals("gurugranthsahibActivity", tracker.hits.get(0).get("screenName"));
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        InterstitialAd interstitial = ReflectionHelpers.getStaticField(MyFragmentActivity.class, "interstitialAd");
        assertTrue(interstitial.isLoaded());
        // The default of 1 makes the check fail if the key was never written, since only a stored
        // 0 passes.
        assertEquals(0, settings().getInt("updateeleven", 1));
        assertEquals(1, rater().getLong("launch_count", 0));
        assertTrue(activity.handler.hasCallbacks(activity.progressUpdater));
    }

    @Test
    public void pathPlaysPausesResumesSeeksAndStops() {
        registerAudio(10000);
        start();
        // Stopping before anything plays must only report that nothing is playing.
        touch(R.id.imageViewStop);
        assertEquals("Path is not playing", ShadowToast.getTextOfLatestToast());
        // Storing 3000 ms before the first play makes playback resume from that point.
        settings().edit().putInt("audio_position_db", 3000).commit();

        touch(R.id.imageViewPlayPause);
        assertEquals("Path is playing", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.pause, playPauseImage());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playerlayout).getVisibility());
        assertTrue(MyFragmentActivity.seekBar.isEnabled());
        play(Duration.ofSeconds(1));
        int position = settings().getInt("audio_position_db", 0);
        // Starting at 3000 ms and running one second, the stored position must land in (3000,
        // 4000].
        assertTrue(position > 3000 && position <= 4000);
        // Progress is a percentage of the 10000 ms track; for example, 3500 gives 3500 * 100 /
        // 10000 = 35.
        assertEquals(position * 100 / 10000, MyFragmentActivity.seekBar.getProgress());

        touch(R.id.imageViewPlayPause);
        assertEquals("Path is paused", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.play, playPauseImage());
        touch(R.id.imageViewPlayPause);
        assertEquals("Path is resumed", ShadowToast.getTextOfLatestToast());

        // 75 percent of 10000 ms is 7500. The test expects the seek to land on 7000, so the
        // position is cut to whole seconds.
        MyFragmentActivity.seekBar.setProgress(75);
        activity.onStopTrackingTouch(MyFragmentActivity.seekBar);
        idle();
        assertEquals(7000, MyFragmentActivity.mediaPlayer.getCurrentPosition()); // whole seconds

        touch(R.id.imageViewStop);
        assertEquals("Path is stopped", ShadowToast.getTextOfLatestToast());
        assertNull(MyFragmentActivity.mediaPlayer);
        // A default of -1 separates a reset to 0 from a key that was never written.
        assertEquals(0, settings().getInt("audio_position_db", -1));
        assertEquals(View.GONE, activity.findViewById(R.id.playerlayout).getVisibility());
        // After a stop the player is null, so play starts a new track and reports playing, not
        // resumed.
        touch(R.id.imageViewPlayPause);
        assertEquals("Path is playing", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEndOfTheTrackStopsIt() {
        registerAudio(2000);
        start();
        touch(R.id.imageViewPlayPause);
        // Running three seconds on a two-second track passes its end, and completion must stop it
        // as if Stop were tapped.
        play(Duration.ofSeconds(3));
        assertNull(MyFragmentActivity.mediaPlayer);
        assertEquals("Path is stopped", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.play, playPauseImage());
    }

    @Test
    public void stoppingTheLastReaderLoadsTheNextInterstitialAndDestroyReleasesThePlayer() {
        registerAudio(10000);
        // Clearing the static field first makes the later non-null value come from the stops in
        // this test.
        ReflectionHelpers.setStaticField(MyFragmentActivity.class, "stopInterstitialAd", null);
        start();
        ActivityController<MyFragmentActivity> first = controller;
        start();
        touch(R.id.imageViewPlayPause);
        MediaPlayer player = MyFragmentActivity.mediaPlayer;
        controller.pause().stop();
        // One of the two activities is still started, so no new stop interstitial is loaded yet.
        assertNull(ReflectionHelpers.getStaticField(MyFragmentActivity.class, "stopInterstitialAd"));
        first.pause().stop();
        InterstitialAd next = ReflectionHelpers.getStaticField(MyFragmentActivity.class, "stopInterstitialAd");
        assertTrue(next.isLoaded());
        assertFalse(next.shown);
        controller.destroy();
        assertNull(MyFragmentActivity.mediaPlayer);
        // END is the state a released MediaPlayer reaches, which shows destroy released it rather
        // than just dropping the reference.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /**
     * Starts the activity the given number of times and returns the last dialog shown, or null
     * when none appeared.
     */
    private Dialog launch(int times) {
        for (int i = 0; i < times; i++) {
            start();
        }
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // found.get(0) throws when no view in the dialog carries the text, so a wrong button label
        // fails the test here.
        found.get(0).performClick();
        idle();
    }

    private static SharedPreferences rater() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.alvolia.gurugranthsahib.apprater",
                Context.MODE_PRIVATE);
    }

    /** The wall clock can't be moved here: the first launch is stored as that many hours ago. */
    private static void firstLaunchHoursAgo(int hours) {
        // For example, 49 hours is 49 * 3600000 = 176400000 ms before now.
        rater().edit().putLong("date_firstlaunch", System.currentTimeMillis() - hours * 3600_000L).commit();
    }

    /**
     * Launch count and age must both be met: four launches alone, and five at 47 hours, show
     * nothing, while the sixth at 49 hours does.
     */
    @Test
    public void ratePromptWaitsForFourLaunchesAndTwoDays() {
        assertNull(launch(4));
        firstLaunchHoursAgo(47);
        assertNull(launch(1));
        firstLaunchHoursAgo(49);
        Dialog prompt = launch(1);
        assertTrue(prompt.isShowing());

        tap(prompt, "Remind me later");
        assertFalse(prompt.isShowing());
        // Remind me later resets the count, so four more launches are needed; declining then stops
        // both the prompt and further counting, which is why the count stays at 4.
        assertEquals(0, rater().getLong("launch_count", 0));
        ShadowDialog.reset();
        launch(1);
        firstLaunchHoursAgo(49);
        assertNull(launch(2));
        tap(launch(1), "No, thanks");
        ShadowDialog.reset();
        assertNull(launch(1));
        assertEquals(4, rater().getLong("launch_count", 0));
    }

    @Test
    public void rateOpensTheStorePageOnce() {
        launch(4);
        firstLaunchHoursAgo(49);
        // With activity checking on, starting an activity nothing resolves throws, which triggers
        // the connection-failure toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(launch(1), "Rate Sri Guru Granth Sahib Ji App");
        assertEquals("Could not connect to Play store.", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        ShadowDialog.reset();
        // The failed attempt leaves the prompt due, so it shows again; with checking off, the
        // store intent is recorded instead.
        tap(launch(1), "Rate Sri Guru Granth Sahib Ji App");
        assertEquals("market://details?id=com.alvolia.srigurugranthsahibji",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        ShadowDialog.reset();
        // After a successful rating the prompt never returns.
        assertNull(launch(1));
    }
}
