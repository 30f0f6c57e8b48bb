/*
 * Shows the read-me text, parsed from HTML, in a scroll view styled with the background, text
 * colour and font size stored in pref_general. All of onCreate runs inside one try block, so a
 * failure while loading or styling is logged instead of thrown.
 */
package com.alvolia.gurugranthsahib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvolia.srigurugranthsahibji.R;

public class ReadMe extends Activity {
	ErrorLogger logger = new ErrorLogger();
	/**
	 * Set up the {@link android.app.ActionBar}, if the API is available.
	 */
	private void setupActionBar() {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// Passing false leaves the up arrow off. A null action bar makes this throw, and
				// the catch logs it.
				getActionBar().setDisplayHomeAsUpEnabled(false);

			}

		} catch (Exception e) {
			logger.logError("ReadMe", "setupActionBar", e);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {

			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_read_me);

			setupActionBar();
			ScrollView sv = (ScrollView) findViewById(R.id.readMesSrollView);
			TextView readme = (TextView) findViewById(R.id.readMeText);
			SharedPreferences prefs = this.getSharedPreferences(
					"com.alvolia.gurugranthsahib.pref_general",
					Context.MODE_PRIVATE);

			// These defaults match the background and text colour that the migration in
			// MyFragmentActivity's onCreate writes. The 18 matches the font size that method gives
			// the pager adapter.
			int themeBackground = prefs.getInt("background", R.drawable.background_ek3);
			int color = prefs.getInt("textColor", R.color.black);
			float fontSize = prefs.getFloat("font_size_check", 18f);
			// Html.fromHtml turns the string resource's markup into styled text before AppUtils
			// applies the colour and size.
			readme.setText(Html.fromHtml(this.getString(R.string.readMe)));
			AppUtils.applyViewStyle(sv, themeBackground, readme, color,
					fontSize, getResources());
		} catch (Exception e) {
			logger.logError("ReadMe", "onCreate", e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		try {
			// Inflate the menu; this adds items to the action bar if it is
			// present.
			getMenuInflater().inflate(R.menu.read_me, menu);
		} catch (Exception e) {
			logger.logError("ReadMe", "onCreateOptionsMenu", e);
		}
		// Returns true even when inflation fails, so the menu is still reported as created.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
