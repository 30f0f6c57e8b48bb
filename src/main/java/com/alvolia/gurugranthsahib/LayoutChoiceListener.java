/*
 * Applies a color theme chosen from a dialog. Each index stores resource ids for the background,
 * main text, translation text and seek bar, and recolors the seek bar at once. The index is then
 * saved, the editor committed and the pager adapter notified before the current dialog is closed.
 * Cases follow the order of themeOptions in AppUtils, Sepia through Silver.
 */
package com.alvolia.gurugranthsahib;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.alvolia.srigurugranthsahibji.R;

class LayoutChoiceListener implements DialogInterface.OnClickListener {
    final MyFragmentActivity activity;
    final SharedPreferences.Editor editor;

    LayoutChoiceListener(MyFragmentActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The stored values are resource ids, not resolved colors. An index outside 0 to 4 stores
        // no theme values but is still saved as choiceLayout.
        switch (which) {
            // Only the seek bar is recolored here. The other stored values take effect through
            // pagerAdapter.notifyDataSetChanged() after the commit.
            case 0: // Sepia
                editor.putInt("background", R.color.beige);
                editor.putInt("textColor", R.color.black);
                editor.putInt("textColorTranslation", R.color.maroon);
                editor.putInt("seekbarcolor", R.color.actionbar_text);
                // The seek bar color is resolved here with getColor for immediate use, while the
                // same id is also stored.
                MyFragmentActivity.seekBar.setBackgroundColor(activity.getResources().getColor(R.color.actionbar_text));
                break;
            case 1: // White
                editor.putInt("background", R.color.white);
                editor.putInt("textColor", R.color.black);
                editor.putInt("textColorTranslation", R.color.maroon);
                editor.putInt("seekbarcolor", R.color.seekbar_white);
                MyFragmentActivity.seekBar.setBackgroundColor(activity.getResources().getColor(R.color.seekbar_white));
                break;
            case 2: // Black
                // Black and Silver use white main text and actionbar_background_text for
                // translations, where the three light themes use black and maroon.
                editor.putInt("background", R.color.black);
                editor.putInt("textColor", R.color.white);
                editor.putInt("textColorTranslation", R.color.actionbar_background_text);
                editor.putInt("seekbarcolor", R.color.gray);
                MyFragmentActivity.seekBar.setBackgroundColor(activity.getResources().getColor(R.color.gray));
                break;
            case 3: // Classic
                // Classic stores a drawable id as the background rather than a color;
                // setBackgroundResource, as used in AppUtils.applyViewStyle, accepts either kind.
                editor.putInt("background", R.drawable.background_ek3);
                editor.putInt("textColor", R.color.black);
                editor.putInt("textColorTranslation", R.color.maroon);
                editor.putInt("seekbarcolor", R.color.seekbar_classic);
                MyFragmentActivity.seekBar.setBackgroundColor(activity.getResources().getColor(R.color.seekbar_classic));
                break;
            case 4: // Silver
                editor.putInt("background", R.color.gray);
                editor.putInt("textColor", R.color.white);
                editor.putInt("textColorTranslation", R.color.actionbar_background_text);
                editor.putInt("seekbarcolor", R.color.seekbar_silver);
                MyFragmentActivity.seekBar.setBackgroundColor(activity.getResources().getColor(R.color.seekbar_silver));
                break;
        }
        editor.putInt("choiceLayout", which);
        editor.commit();
        MyFragmentActivity.pagerAdapter.notifyDataSetChanged();
        activity.currentDialog.dismiss();
    }
}
