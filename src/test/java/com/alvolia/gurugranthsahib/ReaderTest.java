/*
 * Checks the reader against the sample verse database under Robolectric: how ang 1 is drawn,
 * paging by swipe and buttons, the go-to-ang dialog, reopening the last ang, an ang with no
 * verses, the schema check, and VerseAdapter's choice of text and font per language. Titles read
 * as current ang over 1430, and the pager index is the ang number minus one.
 */
package com.alvolia.gurugranthsahib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.alvolia.srigurugranthsahibji.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class ReaderTest extends ReaderTestBase {

    @Test
    public void readsTheAngFromTheDatabaseWithTheStoredLook() {
        start();
        assertEquals("1/1430", title());
        // Ang 1 has three verse rows in the sample database.
        assertEquals(3, rows().getChildCount());
        TextView text = row(0, R.id.textView);
        TextView meaning = row(0, R.id.textViewTranslation);
        assertEquals("Ang 1 line 1", text.getText().toString());
        assertEquals("Sample meaning of ang 1, line 1", meaning.getText().toString());
        assertEquals(View.VISIBLE, meaning.getVisibility());
        assertEquals(Color.BLACK, text.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.maroon), meaning.getCurrentTextColor());
        // sp(18) converts 18 sp to pixels, the unit getTextSize returns.
        assertEquals(sp(18), text.getTextSize(), 0.01);
        assertEquals(R.drawable.background_ek3, shadowOf(rows().getBackground()).getCreatedFromResId());
    }

    @Test
    public void pagesWithTheImagesAndBySwipe() {
        start();
        // The static flag affects every pager, so disabling it here must block the swipe and show
        // the toast.
        CustomViewPager.setPagingEnabled(false);
        swipeLeft();
        assertEquals("1/1430", title());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Manual Swipe is disabled"));
        CustomViewPager.setPagingEnabled(true);
        swipeLeft();
        assertEquals("2/1430", title());

        touch(R.id.imageViewForward);
        assertEquals("3/1430", title());
        touch(R.id.imageViewPrevious);
        assertEquals("2/1430", title());
        assertEquals("Ang 2 line 1", row(0, R.id.textView).getText().toString());
    }

    private static void swipeLeft() {
        View pager = MyFragmentActivity.pager;
        long t = SystemClock.uptimeMillis();
        float y = 5; // on the title strip, which leaves the touch to the pager
        // Four points run from near the right edge to near the left. For example, at width 480
        // they are 470, 336, 192 and 10.
        float[] xs = {pager.getWidth() - 10, pager.getWidth() * 0.7f, pager.getWidth() * 0.4f, 10};
        for (int i = 0; i < xs.length; i++) {
            // The first point is DOWN, the last is UP and the middle two are MOVE, each 10 ms
            // after the one before.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, xs[i], y, 0));
        }
        idle();
    }

    private static EditText angInput() {
        // The go dialog's custom view is the EditText itself.
        return (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
    }

    @Test
    public void goesToAnAngTypedInTheDialog() {
        start();
        menu(R.id.go);
        EditText input = angInput();
        input.setText("14a");
        // The whole edit is dropped when it holds a non-digit, and digits past four are cut, so
        // "14300" becomes "1430".
        assertEquals("", input.getText().toString());
        input.setText("14300");
        assertEquals("1430", input.getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1430/1430", title());
        // Index 1 is the second row of ang 1430.
        assertEquals("Ang 1430 line 2", row(1, R.id.textView).getText().toString());

        // An empty entry, 0 and 1431 all fall outside 1 to 1430; each must give the toast and
        // leave the ang unchanged.
        for (String wrong : new String[] {"", "0", "1431"}) {
            ShadowToast.reset();
            menu(R.id.go);
            angInput().setText(wrong);
            press(DialogInterface.BUTTON_POSITIVE);
            assertEquals("Please provide number between 1 to 1430", ShadowToast.getTextOfLatestToast());
            assertEquals("1430/1430", title());
        }
    }

    @Test
    public void reopensTheLastAngOnlyWhenAskedTo() {
        start();
        touch(R.id.imageViewForward);
        touch(R.id.imageViewForward);
        // Two forward taps from ang 1 reach pager index 2, ang 3, and that index is what page_num
        // stores.
        assertEquals(2, settings().getInt("page_num", -1));

        menu(R.id.continueLastPage);
        // Declining stores 0, so a restart opens ang 1; accepting stores 1, so a restart opens the
        // last ang, 40.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, settings().getInt("retainpage", -1));
        start();
        assertEquals("1/1430", title());

        menu(R.id.go);
        angInput().setText("40");
        press(DialogInterface.BUTTON_POSITIVE);
        menu(R.id.continueLastPage);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, settings().getInt("retainpage", -1));
        start();
        assertEquals("40/1430", title());
    }

    @Test
    public void anAngWithoutVersesShowsAnEmptyList() {
        start();
        assertTrue(AppDatabase.getInstance(activity).verseDao().findByPage(700).isEmpty());
        // Index 699 is ang 700, which has no rows in the sample database.
        MyFragmentActivity.pager.setCurrentItem(699, false);
        idle();
        assertEquals("700/1430", title());
        assertEquals(0, rows().getChildCount());
    }

    @Test
    public void schemaCheckRejectsATableThatDiffers() {
        // A null name gives an in-memory database whose table lacks both English columns and makes
        // id nullable.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication()).name(null).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE srigurugranthsahibji (id INTEGER PRIMARY KEY, pageno INTEGER NOT NULL, pathText TEXT)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
        androidx.room.RoomOpenHelper.ValidationResult result =
                new AppDatabase_Impl.SggsOpenCallback(null, 1).onValidateSchema(helper.getWritableDatabase());
        helper.close();
        assertFalse(result.isValid);
        assertTrue(result.expectedFoundMsg.contains("Expected:"));
        assertTrue(result.expectedFoundMsg.contains("Found:"));
    }

    @Test
    public void verseAdapterShowsTheChosenLanguage() {
        Verse verse = new Verse();
        verse.setPathText("path");
        verse.setEnglishText("english");
        String[] fonts = {"fonts/gurblipi.ttf", "fonts/gurbanihindi.ttf"};
        // Languages 0 and 1 show the path text in the Gurmukhi and Hindi fonts, and language 2
        // shows the English text.
        for (int language = 0; language < 3; language++) {
            settings().edit().putInt("language", language).commit();
            // A new adapter and holder are made after each setting change, so the previous pass
            // leaves nothing behind.
            VerseAdapter adapter = new VerseAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(verse));
            // A bare FrameLayout is the parent the row is inflated into.
            VerseAdapter.VerseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.onBindViewHolder(holder, 0);
            TextView text = holder.itemView.findViewById(R.id.textView);
            assertEquals(language == 2 ? "english" : "path", text.getText().toString());
            if (language < 2) {
                ShadowLegacyTypeface typeface = Shadow.extract(text.getTypeface());
                assertEquals(fonts[language], typeface.getFontDescription().getFamilyName());
            }
        }
    }
}
