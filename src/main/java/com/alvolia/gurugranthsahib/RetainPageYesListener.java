/*
 * Stores 1 under retainpage when the user agrees, replacing any earlier choice. Unlike the choice
 * listeners, it does not dismiss a dialog itself or notify the pager.
 */
package com.alvolia.gurugranthsahib;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RetainPageYesListener implements DialogInterface.OnClickListener {
    final MyFragmentActivity activity;
    final SharedPreferences.Editor editor;

    RetainPageYesListener(MyFragmentActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putInt("retainpage", 1);
        editor.commit();
    }
}
