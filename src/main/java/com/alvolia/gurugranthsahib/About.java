package com.alvolia.gurugranthsahib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.alvolia.srigurugranthsahibji.R;

/**
 * Shows the about text; FeedBack shows its own text the same way.
 */
public class About extends Activity {

    int textId = R.string.about;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(textId);
        setContentView(text);
    }
}
