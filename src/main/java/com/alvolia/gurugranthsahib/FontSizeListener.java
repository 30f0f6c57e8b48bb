/*
 * Handles a pick in the font size dialog. It maps the chosen index to a text size, applies that
 * size to the section label and saves both the index and the size. It then notifies the pager
 * adapter and closes the dialog that the activity keeps in currentDialog.
 */
package com.alvolia.gurugranthsahib;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.widget.TextView;

import com.alvolia.srigurugranthsahibji.R;

class FontSizeListener implements DialogInterface.OnClickListener {
    final MyFragmentActivity activity;
    final SharedPreferences.Editor editor;

    FontSizeListener(MyFragmentActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TextView sectionLabel = (TextView) activity.findViewById(R.id.section_label);
        // Index order matches fontSizeOptions: 0 Huge 30 sp, 1 Large 25, 2 Medium 21, 3 Small 18,
        // 4 Tiny 14. An index outside 0 to 4 leaves fontSize unchanged but is still saved as
        // currentFontSize.
        switch (which) {
            case 0:
                MyFragmentActivity.fontSize = 30f;
                sectionLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, MyFragmentActivity.fontSize);
                break;
            case 1:
                MyFragmentActivity.fontSize = 25f;
                sectionLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, MyFragmentActivity.fontSize);
                break;
            case 2:
                MyFragmentActivity.fontSize = 21f;
                sectionLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, MyFragmentActivity.fontSize);
                break;
            case 3:
                MyFragmentActivity.fontSize = 18f;
                sectionLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, MyFragmentActivity.fontSize);
                break;
            case 4:
                MyFragmentActivity.fontSize = 14f;
                sectionLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, MyFragmentActivity.fontSize);
                break;
        }
        // Both the chosen index and the resulting size are stored, under currentFontSize and
        // font_size_check.
        editor.putInt("currentFontSize", which);
        editor.putFloat("font_size_check", MyFragmentActivity.fontSize);
        editor.commit();
        // Applied once more after the switch, so the label also gets the current size when no case
        // matched.
        sectionLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, MyFragmentActivity.fontSize);
        MyFragmentActivity.pagerAdapter.notifyDataSetChanged();
        activity.currentDialog.dismiss();
    }
}
