/*
 * Decides at each app start whether to ask the user for a store rating, keeping its counters in a
 * private preferences file that the rating dialog's button listeners also write. checkLaunch
 * increments a launch counter and records the first launch time once. When both thresholds are
 * met, it builds the dialog through showRateDialog and hands it the same uncommitted editor, so
 * the listeners can add their own flag to it. An exception in either method is printed through the
 * shared logger and not passed on.
 */
package com.alvolia.gurugranthsahib;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.srigurugranthsahibji.R;

public class AppRater {

    /**
     * Reassigned both by checkLaunch and by the remind-later listener; both point at the same
     * preferences file.
     */
    static SharedPreferences prefs;
    static ErrorLogger logger = new ErrorLogger();

    public static void checkLaunch(Context mContext) {
        try {
            prefs = mContext.getSharedPreferences("com.alvolia.gurugranthsahib.apprater", Context.MODE_PRIVATE);

            // The rate and no-thanks buttons set this flag; once it is true, this method stops
            // counting launches and never shows the dialog.
            if (prefs.getBoolean("dontshowagain", false)) {
                return;
            }

            SharedPreferences.Editor editor = prefs.edit();

            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);

            // Zero means no first launch is recorded yet, as after install or after the
            // remind-later button has cleared the file.
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // Example: with the first launch stamped at time T, the dialog appears on the fourth
            // or a later launch only once the clock reaches T + 172,800,000 ms, which is two days;
            // a fourth launch on day one shows nothing and the counter keeps rising.
            if (launch_count >= 4) {
                if (System.currentTimeMillis() >= date_firstLaunch + (2 * 24 * 60 * 60 * 1000)) {
                    showRateDialog(mContext, editor);
                }
            }

            // Committed after the dialog is built; show() does not block, so the new count and
            // first-launch time are stored while the dialog is still open, and the listeners later
            // commit again on the same editor.
            editor.commit();

        } catch (Exception e) {
            logger.logError("com.alvolia.gurugranthsahib.apprater", "app_launched", e);
        }
    }

    /**
     * Builds the dialog in code: a vertical layout holding the message and three buttons, all
     * sharing one params object with 5-pixel margins. The editor goes to the rate and no-thanks
     * listeners so their flag lands in the launch-tracking file; the remind-later listener opens
     * its own editor.
     */
    @SuppressLint("ResourceAsColor")
    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        try {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LinearLayout ll = new LinearLayout(mContext);
            ll.setOrientation(LinearLayout.VERTICAL);

               ll.setBackgroundColor(ll.getContext().getResources().getColor(R.color.actionbar_text));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Stretches the window to full width, with the height following the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            params.setMargins(5,5,5,5);

            TextView tv = new TextView(mContext);
            tv.setText("If you like using Sri Guru Granth Sahib Ji App, please take a moment to rate it. \n\nThanks for your support!\n");
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,18F);
            tv.setLayoutParams(params);
            ll.addView(tv);
			
			Button b1 = new Button(mContext);
            b1.setText("Rate Sri Guru Granth Sahib Ji App");
            b1.setLayoutParams(params);
            b1.setBackgroundColor(b1.getContext().getResources().getColor(R.color.actionbar_background_text));
            b1.setOnClickListener(new RateAppClickListener(mContext, editor, dialog));
            ll.addView(b1);

            Button b2 = new Button(mContext);
            b2.setText("Remind me later");
            b2.setLayoutParams(params);
            b2.setBackgroundColor(b1.getContext().getResources().getColor(R.color.actionbar_background_text));
            b2.setTextColor(b2.getContext().getResources().getColor(R.color.seekbar_classic));
            b2.setOnClickListener(new RemindLaterClickListener(mContext, dialog));
            ll.addView(b2);

            Button b3 = new Button(mContext);
            b3.setText("No, thanks");
            b3.setLayoutParams(params);
            b3.setBackgroundColor(b1.getContext().getResources().getColor(R.color.actionbar_background_text));
            b3.setTextColor(b3.getContext().getResources().getColor(R.color.seekbar_classic));
            b3.setOnClickListener(new NoThanksClickListener(editor, dialog));
            ll.addView(b3);

            dialog.setContentView(ll);
            dialog.show();
        } catch (Exception e) {
            logger.logError("com.alvolia.gurugranthsahib.apprater", "showRateDialog", e);
        }
    }
}
