/*
 * No thanks button of the rating dialog: sets dontshowagain in the launch-tracking preferences,
 * which makes AppRater.checkLaunch return early on every later launch, then closes the dialog.
 * Without an editor it only closes the dialog.
 */
package com.alvolia.gurugranthsahib;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class NoThanksClickListener implements View.OnClickListener {
    final SharedPreferences.Editor editor;
    final Dialog dialog;

    NoThanksClickListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        dialog.dismiss();
    }
}
