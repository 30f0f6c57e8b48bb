/*
 * Saves the chosen language index under both language and currentLanguage, commits, notifies the
 * pager adapter and closes the activity's current dialog. Any index is stored as given, with no
 * range check.
 */
package com.alvolia.gurugranthsahib;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class LanguageChoiceListener implements DialogInterface.OnClickListener {
    final MyFragmentActivity activity;
    final SharedPreferences.Editor editor;

    LanguageChoiceListener(MyFragmentActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putInt("language", which);
        editor.putInt("currentLanguage", which);
        editor.commit();
        MyFragmentActivity.pagerAdapter.notifyDataSetChanged();
        activity.currentDialog.dismiss();
    }
}
