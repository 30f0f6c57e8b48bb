/*
 * Stores 0 under retainpage when the user declines, replacing any earlier choice. Unlike the
 * choice listeners, it does not dismiss a dialog itself or notify the pager.
 */
package com.alvolia.gurugranthsahib;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RetainPageNoListener implements DialogInterface.OnClickListener {
    final MyFragmentActivity activity;
    final SharedPreferences.Editor editor;

    RetainPageNoListener(MyFragmentActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putInt("retainpage", 0);
        editor.commit();
    }
}
