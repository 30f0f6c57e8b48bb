package com.alvolia.gurugranthsahib;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

final class RateAppClickListener implements View.OnClickListener {
    final Context context;
    final SharedPreferences.Editor editor;
    final Dialog dialog;

    RateAppClickListener(Context context, SharedPreferences.Editor editor, Dialog dialog) {
        this.context = context;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            String appPackageName = AppUtils.cachePackageName(context);
            String url = "market://details?id=" + appPackageName;
            // Throws when no activity handles the market scheme. The catch then shows a centered
            // toast and closes the dialog without setting dontshowagain, so the prompt can return
            // on a later launch.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            if (editor != null) {
                editor.putBoolean("dontshowagain", true);
                editor.commit();
            }
            dialog.dismiss();
        } catch (Exception e) {
            Toast toast = Toast.makeText(context, "Could not connect to Play store.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            dialog.dismiss();
        }
    }
}
