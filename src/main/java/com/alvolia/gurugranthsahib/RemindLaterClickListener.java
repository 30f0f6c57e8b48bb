/*
 * Remind me later button: wipes every key in the launch-tracking preferences, including the launch
 * count, the first-launch time and dontshowagain. AppRater.checkLaunch therefore again needs four
 * launches spread over two days before it shows the dialog.
 */
package com.alvolia.gurugranthsahib;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class RemindLaterClickListener implements View.OnClickListener {
    final Context context;
    final Dialog dialog;

    RemindLaterClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppRater.prefs = context.getSharedPreferences("com.alvolia.gurugranthsahib.apprater", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = AppRater.prefs.edit();
        editor.clear();
        editor.commit();
        dialog.dismiss();
    }
}
