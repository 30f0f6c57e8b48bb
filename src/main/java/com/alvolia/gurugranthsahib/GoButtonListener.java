/*
 * Jumps the pager to the page number typed into the dialog's input box.
 */
package com.alvolia.gurugranthsahib;

import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.EditText;

class GoButtonListener implements DialogInterface.OnClickListener {
    final MyFragmentActivity activity;
    final EditText pageInput;

    GoButtonListener(MyFragmentActivity activity, EditText pageInput) {
        this.activity = activity;
        this.pageInput = pageInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String input = pageInput.getText().toString();
            // Empty input stays 0 and so falls through to the out-of-range toast; a non-numeric
            // string throws and is logged.
            int pageNumber = 0;
            if (input != null && !input.equals("")) {
                pageNumber = Integer.parseInt(input);
            }
            // Users see pages 1 to 1430 while the pager counts from 0, so page 1 maps to item 0;
            // false skips the scroll animation.
            if (pageNumber >= 1 && pageNumber <= 1430) {
                MyFragmentActivity.pager.setCurrentItem(pageNumber-1, false);
            } else {
                MyFragmentActivity.showToast("Please provide number between 1 to 1430", activity);
            }
            // Hides the keyboard after both valid and invalid entries; this step is skipped only
            // when an exception is thrown.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            activity.logger.logError("MyFragmentActivity","Go button",e);
        }
    }
}
