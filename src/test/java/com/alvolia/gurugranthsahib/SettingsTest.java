/*
 * Drives the reader through its menus, dialogs and touch targets with the helpers of
 * ReaderTestBase, then checks both the values written to the shared settings file and what the
 * screen shows. Each test first calls start(), which builds the activity from a cleared static
 * state, then makes choices and reads back preferences, view colours, text sizes or the next
 * started intent. The theme and size tests loop over the options of one dialog on a single
 * activity, so each choice is checked after the previous one has already been applied. Leaving the
 * page, losing the network and failing to open a link are covered too.
 */
package com.alvolia.gurugranthsahib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvolia.srigurugranthsahibji.R;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

public class SettingsTest extends ReaderTestBase {

    /**
     * Turns a colour resource id into the ARGB value that views report, so assertions compare
     * resolved colours rather than ids.
     */
    private int color(int id) {
        return activity.getColor(id);
    }

    /**
     * The stored background is either the one drawable theme, compared by the resource the
     * drawable was created from, or a colour id, which must appear as a ColorDrawable of that
     * colour; any other drawable type fails the cast.
     */
    private void assertBackground(int stored, Drawable background) {
        if (stored == R.drawable.background_ek3) {
            assertEquals(stored, shadowOf(background).getCreatedFromResId());
        } else {
            assertEquals(color(stored), ((ColorDrawable) background).getColor());
        }
    }

    /**
     * Picks the second language entry (index 1); both the chosen and the current language keys
     * must then hold 1, and the first row must show the expected text in the named font asset.
     */
    @Test
    public void languageChoiceIsStoredAndShown() {
        start();
        menu(R.id.language);
        choose(1);
        assertEquals(1, settings().getInt("language", -1));
        assertEquals(1, settings().getInt("currentLanguage", -1));
        TextView text = row(0, R.id.textView);
        assertEquals("ਅੰਗ ੧ ਪੰਕਤੀ ੧", text.getText().toString());
        // Robolectric's legacy typeface shadow keeps the family name the typeface was created
        // with, here the asset path.
        ShadowLegacyTypeface font = Shadow.extract(text.getTypeface());
        assertEquals("fonts/gurbanihindi.ttf", font.getFontDescription().getFamilyName());
    }

    @Test
    public void everyThemeStoresAndShowsItsColours() {
        // Each row lists background, verse colour, translation colour and seek bar colour, in the
        // order of the layout dialog's items; only the fourth uses a drawable background instead
        // of a colour.
        int[][] themes = {
                {R.color.beige, R.color.black, R.color.maroon, R.color.actionbar_text},
                {R.color.white, R.color.black, R.color.maroon, R.color.seekbar_white},
                {R.color.black, R.color.white, R.color.actionbar_background_text, R.color.gray},
                {R.drawable.background_ek3, R.color.black, R.color.maroon, R.color.seekbar_classic},
                {R.color.gray, R.color.white, R.color.actionbar_background_text, R.color.seekbar_silver}};
        start();
        // The five themes are applied in turn to one activity, so each choice must overwrite
        // everything the one before it set.
        for (int choice = 0; choice < themes.length; choice++) {
            int[] theme = themes[choice];
            menu(R.id.layout);
            choose(choice);
            assertEquals(theme[0], settings().getInt("background", 0));
            assertEquals(theme[1], settings().getInt("textColor", 0));
            assertEquals(theme[2], settings().getInt("textColorTranslation", 0));
            assertEquals(theme[3], settings().getInt("seekbarcolor", 0));
            assertEquals(choice, settings().getInt("choiceLayout", -1));
            // The seek bar is a static field of the activity, so its background is read from there
            // rather than through the view tree.
            assertEquals(color(theme[3]), ((ColorDrawable) MyFragmentActivity.seekBar.getBackground()).getColor());
            assertBackground(theme[0], rows().getBackground());
            assertEquals(color(theme[1]), row(0, R.id.textView).getCurrentTextColor());
            assertEquals(color(theme[2]), row(0, R.id.textViewTranslation).getCurrentTextColor());
        }
    }

    @Test
    public void textSizeResizesTheLabelAndTheRows() {
        // Sizes in sp for dialog items 0 to 4, largest first; choice 2, for example, must store 21
        // and render 21 sp converted to pixels by the display's scaled density.
        float[] sizes = {30, 25, 21, 18, 14};
        start();
        for (int choice = 0; choice < sizes.length; choice++) {
            TextView label = activity.findViewById(R.id.section_label);
            menu(R.id.font_size_change);
            choose(choice);
            assertEquals(choice, settings().getInt("currentFontSize", -1));
            assertEquals(sizes[choice], settings().getFloat("font_size_check", 0), 0);
            // Sizes are compared in pixels with a small tolerance because sp() scales by the
            // display metrics.
            assertEquals(sp(sizes[choice]), label.getTextSize(), 0.01);
            assertEquals(sp(sizes[choice]), row(0, R.id.textViewTranslation).getTextSize(), 0.01);
        }
    }

    @Test
    public void translateImageHidesAndShowsTheMeaning() {
        start();
        touch(R.id.translate);
        assertEquals(0, settings().getInt("getTranslation", -1));
        assertEquals(View.GONE, row(0, R.id.textViewTranslation).getVisibility());
        touch(R.id.translate);
        assertEquals(1, settings().getInt("getTranslation", -1));
        assertEquals(View.VISIBLE, row(0, R.id.textViewTranslation).getVisibility());
    }

    @Test
    public void readMeUsesThePageLook() {
        start();
        menu(R.id.layout);
        choose(2);
        menu(R.id.font_size_change);
        choose(0);
        menu(R.id.readMe);
        // Robolectric only records a started intent, so the Read Me activity is built from that
        // intent by hand.
        Activity readMe = Robolectric.buildActivity(ReadMe.class, nextStarted()).setup().get();
        TextView text = readMe.findViewById(R.id.readMeText);
        assertTrue(text.getText().toString().startsWith("Read Me"));
        assertEquals(color(R.color.white), text.getCurrentTextColor());
        assertEquals(sp(30), text.getTextSize(), 0.01);
        assertBackground(R.color.black, readMe.findViewById(R.id.readMesSrollView).getBackground());
    }

    @Test
    public void aboutAndFeedbackShowTheirTexts() throws Exception {
        start();
        int[][] screens = {{R.id.about, R.string.about}, {R.id.feedback, R.string.feedback}};
        for (int[] screen : screens) {
            menu(screen[0]);
            Intent intent = nextStarted();
            Activity shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            TextView text = (TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(activity.getString(screen[1]), text.getText().toString());
        }
    }

    @Test
    public void moreAppsTriesTheMarketThenTheWebPage() {
        start();
        menu(R.id.moreApps);
        assertEquals("market://search?q=pub:ExamplePublisher", nextStarted().getDataString());

        // From here on, starting an intent that no activity resolves fails instead of being
        // recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu(R.id.moreApps);
        assertNull(nextStarted());
        assertEquals("Could not open Android market.", ShadowToast.getTextOfLatestToast());

        // Registers a fake browser for the web page intent only, so the market link still fails
        // and the fallback is taken.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:ExamplePublisher"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        menu(R.id.moreApps);
        assertEquals(web.getData(), nextStarted().getData());
    }

    @Test
    public void privacyOpensThePolicyPage() {
        start();
        menu(R.id.privacy);
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://publisher.example/privacy-policy/", page.getDataString());

        // No browser, before any page change: the failure is logged, not thrown.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu(R.id.privacy);
        assertNull(nextStarted());
    }

    @Test
    public void moreImageOpensTheOptionsMenu() {
        start();
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        touch(R.id.menu_items);
        ArrayList<View> goItems = new ArrayList<>();
        View panel = windows.getViews().get(windows.getViews().size() - 1);
        panel.findViewsWithText(goItems, "Go", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, goItems.size());
    }

    @Test
    public void upAndBackStopTheAudioAndShowTheInterstitial() {
        // The shadow media player needs the track registered before it can prepare it; the
        // 60-second length lets playback start.
        registerAudio(60000);
        // One pass leaves by the up button, the other by back; each pass starts a fresh activity,
        // since leaving releases the player.
        for (int leave = 0; leave < 2; leave++) {
            start();
            touch(R.id.imageViewPlayPause);
            assertTrue(MyFragmentActivity.mediaPlayer.isPlaying());
            if (leave == 0) {
                menu(android.R.id.home);
            } else {
                activity.onBackPressed();
            }
            // Leaving must release and clear the static player, reset the playing flag and remove
            // any pending progress update callback.
            assertNull(MyFragmentActivity.mediaPlayer);
            assertFalse(MyFragmentActivity.isPlaying);
            assertFalse(activity.handler.hasCallbacks(activity.progressUpdater));
            // The interstitial sits in a private static field, read by reflection; its shown flag
            // turns true only when show() is called.
            InterstitialAd ad = ReflectionHelpers.getStaticField(MyFragmentActivity.class, "interstitialAd");
            assertTrue(ad.shown);
        }
    }

    @Test
    public void resumeHidesTheBannerOffline() {
        start();
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        controller.pause().resume();
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.set_layout).getVisibility());
        shadowOf(network).setActiveNetworkInfo(online);
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.set_layout).getVisibility());
    }
}
