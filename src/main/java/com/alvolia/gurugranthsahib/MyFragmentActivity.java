/*
 * Runs the main reading screen: a paging view of pages from SectionPagerAdapter, audio controls
 * with a seek bar, settings dialogs, banner and interstitial ads, and an analytics screen view.
 * Most state is static (preferences, pager, adapter, player, toast and playback flags), so it is
 * shared with the helper listener classes and outlives a single instance of the activity. onCreate
 * wires the views, restores the saved page and runs a one-time settings migration. It also starts
 * a one-second loop in refreshProgress that moves the seek bar and stores the audio position.
 * Selecting a page stores its number; playback runs through AudioController, and stopPlayback and
 * onDestroy release the player and re-enable paging.
 */
package com.alvolia.gurugranthsahib;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.app.NavUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.alvolia.srigurugranthsahibji.R;

public class MyFragmentActivity extends FragmentActivity implements View.OnTouchListener,
		ViewPager.OnPageChangeListener,MediaPlayer.OnCompletionListener,SeekBar.OnSeekBarChangeListener {
	/**
	 * Reassigned several times. onCreate points it first at the apprater file and then at
	 * pref_general, and onPageSelected reopens pref_general, so the dialogs and refreshProgress
	 * write to pref_general.
	 */
	static SharedPreferences prefs;
	static String audioPositionKey = "audio_position_db";//to save the sri path pause position in sharedprefrences
	static Toast toast;
	/**
	 * Static so settings code can call notifyDataSetChanged to redraw the pages after a preference
	 * changes.
	 */
	static SectionPagerAdapter pagerAdapter;
	static boolean resumeRequested=false;
	static boolean stopped = true;
	static boolean isPlaying=false;//To Change the buttons status[play,pause]
	static Float fontSize;
	static boolean wasPlaying = false;
	/**
	 * Reset to 0 in onStop each time the activity stops.
	 */
	static int pendingPosition;
	/**
	 * Raised in onStart and lowered in onStop without going below zero.
	 */
	private static int activityCount = 0;//counts the started instances of the activity
	/**
	 * Created and loaded in onCreate, and shown on back press or up navigation.
	 */
	private static InterstitialAd interstitialAd;
	private static InterstitialAd stopInterstitialAd;
	/**
	 * Released and set to null by stopPlayback and onDestroy. refreshProgress checks for null
	 * before using it.
	 */
	static MediaPlayer mediaPlayer;
	static CustomViewPager pager;
	ImageView playPauseButton;
	AlertDialog currentDialog;
	AudioController playbackController = new AudioController(this);
	ErrorLogger logger = new ErrorLogger();
	AdView adView;//banner ad
	Advertisement adManager;//For common ad code centralized locatioin
	Handler handler = new Handler();
	/**
	 * Posted again every second by refreshProgress. onBackPressed, up navigation and onDestroy
	 * remove it from the handler to end the loop.
	 */
	Runnable progressUpdater = new DeferredRefreshTask(this);
	static SeekBar seekBar;//displays the path progress
	static LinearLayout playerLayout;//contains the path control widgets
	String pendingText = "";
	String analyticsScreenName = "gurugranthsahibActivity";//screen name sent to the analytics tracker
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	/**
	 * Acts only when restorePageState is 1; otherwise the pager keeps the item it starts on. Any
	 * saved index other than 1429 is restored directly, without animation.
	 */
	void scrollToPage(int restorePageState, int scrolledPageNumber) {
if(restorePageState==1 ){//user wants to retain the page number?
			
			if(scrolledPageNumber==1429){
				// last page: step through page 1 before showing the first page
				pager.setCurrentItem(1, false);
				pager.setCurrentItem(0, false);
			}else{
				pager.setCurrentItem(scrolledPageNumber, false);
			}

		}
		
	}

	/**
	 * Reopens pref_general and commits page_num on every page change, so the value read in
	 * onCreate is the last page shown. Only a NullPointerException is caught and logged.
	 */
	@Override
	public void onPageSelected(final int pageNumber) {
		logger=new ErrorLogger();
try{//need to save the pagenumber for next time retainations
	prefs = this.getSharedPreferences("com.alvolia.gurugranthsahib.pref_general", android.content.Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
	editor.putInt("page_num", pageNumber);
	editor.commit();
}catch(NullPointerException e){
	logger.logError("MyFragmentActivity", "onPageSelected", e);
}

	}

	@Override
	public void onBackPressed() {

		// super.onBackPressed runs first. The interstitial, callback removal and player release
		// follow while the activity finishes.
		super.onBackPressed();
		Advertisement.showInterstitial(interstitialAd);
		handler.removeCallbacks(progressUpdater);
		// Passing null clears every pending callback and message on this handler, not just
		// progressUpdater.
		handler.removeCallbacksAndMessages(null);
		if (toast != null) {
			toast.cancel();
		}
// Releases the static player, resets the playback flags and re-enables paging.
stopPlayback();

		

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_my_fragment_layout);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			this.getActionBar().setDisplayHomeAsUpEnabled(true);//enabling the up navigation in action bar
		// prefs points at the apprater file only briefly; a later line repoints it to pref_general
		// before the page number is read.
		prefs = this.getSharedPreferences("com.alvolia.gurugranthsahib.apprater", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		seekBar = (SeekBar) findViewById(R.id.seekBar1);//Full path progress display
		seekBar.setOnSeekBarChangeListener(this);
		seekBar.setEnabled(false);
		AppRater.checkLaunch(this);
		
     // enable swipe on start
		CustomViewPager.setPagingEnabled(true);
		prefs = this.getSharedPreferences("com.alvolia.gurugranthsahib.pref_general", android.content.Context.MODE_PRIVATE);
		pagerAdapter = new SectionPagerAdapter(getSupportFragmentManager(),18.0f); 
		pager = (CustomViewPager) findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
		// The page listener is set before scrollToPage, so a restore that changes the item
		// triggers onPageSelected and saves the index again. In the 1429 case that saved index is
		// 0.
		pager.setOnPageChangeListener(this);
	int	scrolledPageNumber=prefs.getInt("page_num",0);//get last viewed page number from the memory storage
	int	restorePageState=prefs.getInt("retainpage",1);//whether the user wants to retain the page number again or not
		// Called after setAdapter, since setCurrentItem depends on the adapter's page count.
		scrollToPage(restorePageState, scrolledPageNumber);
		
		ImageView previousButton = (ImageView) findViewById(R.id.imageViewPrevious);
		ImageView forwardButton = (ImageView) findViewById(R.id.imageViewForward);
		playerLayout=(LinearLayout) findViewById(R.id.playerlayout);
		playerLayout.setVisibility(View.GONE);
		playPauseButton = (ImageView) findViewById(R.id.imageViewPlayPause);
		LinearLayout adLoadedContainer=(LinearLayout) findViewById(R.id.footerlayout);
		ImageView translationToggle = (ImageView) findViewById(R.id.translate);
		ImageView stopButton = (ImageView) findViewById(R.id.imageViewStop);
		ImageView moreItems = (ImageView) findViewById(R.id.menu_items);
		
	
		previousButton.setOnTouchListener(this);
		forwardButton.setOnTouchListener(this);
		playPauseButton.setOnTouchListener(this);
		translationToggle.setOnTouchListener(this);
		stopButton.setOnTouchListener(this);
		moreItems.setOnTouchListener(this);
		// Uses the static isPlaying, so a new instance shows pause while audio is still running;
		// onDestroy clears it with the player.
		if(isPlaying){
			playPauseButton.setImageResource(R.drawable.pause);
		}
		if(!isPlaying){
			playPauseButton.setImageResource(R.drawable.play);
		}
		// This no-view instance is used for loadBanner and for the network check in onResume. The
		// separate three-argument instance below becomes the banner's listener and reveals the
		// banner on load.
		adManager = new Advertisement();
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativelayoutActivityOfFragmetns);
		 adView = (AdView) this.findViewById(R.id.ad);
		adView.setAdListener(new Advertisement(this,adLoadedContainer,
				adView));
		adManager.loadBanner(adView);
		// A new interstitial is created on each onCreate and stored in the static field, replacing
		// any from an earlier instance.
		interstitialAd = new InterstitialAd(this);
		Advertisement.loadInterstitial(interstitialAd);
		// editor is taken again because the earlier one belongs to the apprater file, while the
		// migration must write to pref_general.
		editor=prefs.edit();
        // Starts the once-per-second progress loop, which keeps running whether or not audio is
        // playing.
        refreshProgress();
		// One-time migration. updateeleven defaults to 1, so this runs while the flag is unset: it
		// writes the theme, language, translation and colour defaults, then stores 0 so it does
		// not run again. The seek bar colour is applied directly, and notifyDataSetChanged redraws
		// the pages with the new values.
		if(prefs.getInt("updateeleven", 1)==1){
		    //changes the old user settings along with the basic control settings
			editor.putInt("background", R.drawable.background_ek3);
			editor.putInt("language", 2);
			editor.putInt("currentLanguage", 2);
			editor.putInt("getTranslation", 1);
			editor.putInt("textColor", R.color.black);
			editor.putInt("textColorTranslation", R.color.maroon);
			editor.putInt("seekbarcolor", R.color.seekbar_classic);
			seekBar.setBackgroundColor(this.getResources().getColor(R.color.seekbar_classic));
			editor.putInt("updateeleven", 0);
			editor.commit();
			pagerAdapter.notifyDataSetChanged();
		}
		// Google Analytics screen view
		MyApplication application = (MyApplication) getApplication();
         Tracker t = application.getTracker(MyApplication.TrackerName.APP_TRACKER);
         t.setScreenName(analyticsScreenName);
         t.send(new HitBuilders.ScreenViewBuilder().build());
	}

	/**
	 * The menu resource depends on the API level. The two resources use different item ids, which
	 * onOptionsItemSelected matches in its two switch branches.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		try{
			 MenuInflater inflater = getMenuInflater();
		        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
		            inflater.inflate(R.menu.my_fragment_activity_menu, menu);
		        }
		        else{
		            inflater.inflate(R.menu.my_fragment_activity_menu_oldversion, menu);
		        }
		}catch(Exception e){
			logger.logError("MyFragmentActivity", "onCreateOptionsMenu", e);
		}
	
		return true;
	}
	@Override
	protected void onDestroy() {
		adView.destroy(); 
		super.onDestroy();
		// The static player is stopped and released here, then nulled so the null checks elsewhere
		// skip it, and isPlaying is cleared so a recreated activity shows play.
		if(mediaPlayer!=null){
			if(mediaPlayer.isPlaying()){
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer=null;
			isPlaying=false;
		}
		 // Removing the callbacks stops the refresh loop from running against the destroyed
		 // activity.
		 handler.removeCallbacks(progressUpdater);
		 handler.removeCallbacksAndMessages(null);

	}
	/**
	 * Static font size shared across the class; it is null until set.
	 */
	public static void setFontSize(Float fontsize){
		fontSize=fontsize;
	}

	public static Float getFontSize(){
		return fontSize;
	}
	
	@SuppressLint("CommitPrefEdits")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try{
			final EditText edittext = new EditText(getBaseContext());
			 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				 edittext.setOnTouchListener(this);
				}
			// prefs points at pref_general after onCreate, so this editor writes there. The
			// dialogs hand it to their listeners to store a choice.
			SharedPreferences.Editor editor = prefs.edit();
			Intent intent = new Intent();
		// Uses the same API check as onCreateOptionsMenu, so each branch switches over the ids of
		// the menu resource inflated there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
		
		switch (item.getItemId()) {
		case (R.id.language):
			showLanguageDialog(editor);
			break;
		case (R.id.layout):
			showThemeDialog(editor);
			break;
		case (R.id.go):
			
			showGoToDialog();
			break;
		case (R.id.continueLastPage):
			showRetainPageDialog();
			break;
		case (R.id.font_size_change):
			showFontSizeDialog(editor);
			break;
		case (R.id.moreApps):
			openMarketPage();
			break;
		case (R.id.readMe):
		     intent = new Intent(this, ReadMe.class);
		     startActivity(intent);
			break;
		case (R.id.feedback):
		     intent = new Intent(this, FeedBack.class);
			 startActivity(intent);
		    break;
		case (R.id.about):
		     intent = new Intent(this, About.class);
			 startActivity(intent);
		    break;
		// Up navigation followed by the same teardown as onBackPressed: callbacks removed, toast
		// cancelled, interstitial shown, player released.
		case android.R.id.home:
		    NavUtils.navigateUpFromSameTask(this);
		    handler.removeCallbacks(progressUpdater);
		    handler.removeCallbacksAndMessages(null);
			if (toast != null) {
				toast.cancel();
			}
			Advertisement.showInterstitial(interstitialAd);
			stopPlayback();
			break;
		case (R.id.privacy):
			Uri uri = Uri.parse("https://publisher.example/privacy-policy/");
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
			break;
		default:
			break;
		}
		}else{
			switch (item.getItemId()) {
        	case (R.id.language_old):
        		showLanguageDialog(editor);
        		break;
        	case (R.id.layout_old):
                showThemeDialog(editor);
                break;
        	case (R.id.continueLastPage_old):
				showRetainPageDialog();
        			break;
        	case (R.id.go_old):
    		
    			showGoToDialog();
    			break;
        	case (R.id.font_size_change_old):
        		showFontSizeDialog(editor);
        		break;
        	case (R.id.moreApps_old):
       		     openMarketPage();
       			break;
        	case (R.id.readMe_old):
        		 intent = new Intent(this, ReadMe.class);
			     startActivity(intent);
        		break;
        	case (R.id.feedback_old):
        	     intent = new Intent(this, FeedBack.class);
    			 startActivity(intent);
        	    break;
        	case (R.id.about_old):
        	        intent = new Intent(this, About.class);
        			 startActivity(intent);
        	    break;
			default:
				break;
			}
		}
		}catch(Exception e){
			// Any exception in a menu action is logged, and the method still returns true, marking
			// the item as handled.
			logger.logError("MyFragmentActivity", "onOptionsItemSelected", e);
		}
		return true;
	}

	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}
	
	@Override
	public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {}

	@Override
	public void onResume() {
		super.onResume();
		LinearLayout classic = (LinearLayout) findViewById(R.id.set_layout);
		// Checked on every resume. The banner and the set_layout view are shown only when a
		// connected network is found, and hidden otherwise.
		if (adManager.isNetworkAvailable(getApplicationContext())) {
			adView.setVisibility(View.VISIBLE);
			classic.setVisibility(View.VISIBLE);
			
		} else {
			adView.setVisibility(View.GONE);
			classic.setVisibility(View.GONE);
		} 
		adView.resume(); 
	}

	@Override
	public void onStart() {
		super.onStart();
		try{
		    activityCount++;
			if(activityCount==1){
				int position = pendingPosition;
			}
		}catch(Exception e){
			logger.logError("MyFragmentActivity", "onStart", e);
		}
	    
	}

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {}
	@Override
	protected void onStop() {
		super.onStop();
	try{
		
		
		 pendingPosition = 0;
			if (activityCount > 0){
			        activityCount--;
			    }	
			// When the last started instance stops, a new interstitial is loaded into
			// stopInterstitialAd using the second ad unit id.
			if(activityCount==0){
				 stopInterstitialAd = new InterstitialAd(this);
				 adManager.loadNextInterstitial(stopInterstitialAd);
		}
		}catch(Exception e){
			logger.logError("MyFragmentActivity", "onStop", e);
		}
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Handles the end of the track with the same controller call the stop button makes,
		// passing the play/pause button.
		playbackController.stopPlayback(playPauseButton);
		
	}

	/*
	 * seeks the audio to the position chosen on the seek bar
	 */
	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
       
		// For example, a duration of 180000 ms gives 180 s. A progress of 33 gives 0.33 × 180 =
		// 59.4, cast to 59, then 59000 ms. The cast applies before the multiply by 1000, so the
		// seek always lands on a whole second.
		int durationSeconds = mediaPlayer.getDuration()/1000;

		int currentPosition = (int) ((arg0.getProgress()/100.0) * durationSeconds)*1000;
		mediaPlayer.seekTo(currentPosition);
	}

	/**
	 * Runs for every touch event on the registered views and returns false, leaving the event
	 * unconsumed. Ids that match no case are ignored, such as the EditText given this listener in
	 * onOptionsItemSelected.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
                 
		case R.id.imageViewPrevious:
			
			// pagingEnabled is the static flag that stopPlayback sets back to true; while it is
			// off, the buttons only show a toast. ViewPager clamps a move before the first page or
			// past the last page.
			if(CustomViewPager.pagingEnabled){
				pager.setCurrentItem(pager.getCurrentItem() - 1, false);
			}else{
				showToast("Previous button is disabled while Path is playing",this);
			}
			break;
		case R.id.imageViewForward:

			if(CustomViewPager.pagingEnabled){
				pager.setCurrentItem(pager.getCurrentItem() + 1, false);
			}else{
				showToast("Next button is disabled while Path is playing", this);
			}
			break;
		case R.id.menu_items:
			openOptionsMenu();
			break;
		case R.id.translate:
			toggleTranslation();
			break;
		case R.id.imageViewStop:
			playbackController.stopPlayback(playPauseButton);
			break;
		case R.id.imageViewPlayPause:
			playbackController.togglePlayPause(this, playPauseButton);
			// The completion listener is attached to the static player as it stands after
			// togglePlayPause has run. onCompletion then stops playback when the track ends.
			mediaPlayer.setOnCompletionListener(this);
			
			break;
		}

		return false;
	}

	public static void showToast(String msg, Context context) {
		// Set the toast and duration
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(context, msg,Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/*
	 * updates the seek bar, saves the playing position and schedules the next update
	 */
	final void refreshProgress() {
		// The bar moves only while the player is playing; when it is paused, stopped or null, the
		// method just reschedules itself.
		if (mediaPlayer != null&&mediaPlayer.isPlaying()){
		    int currentPosition = mediaPlayer.getCurrentPosition();
		    int total = mediaPlayer.getDuration();

		    // Percent of the track played. For example, 45000 of 180000 ms gives 25. A duration of
		    // 0 gives NaN, which the int cast turns into 0.
		    int progress = (int) ((currentPosition/(double)total)*100.0);
		    seekBar.setProgress(progress);
		    // While playing, the position in milliseconds is committed under audioPositionKey once
		    // a second.
		    SharedPreferences.Editor editor = prefs.edit();
		    editor.putInt(audioPositionKey, currentPosition);
		    editor.commit(); 
		    }
		// Posted unconditionally, so the loop continues until the handler's callbacks are removed.
		handler.postDelayed(progressUpdater,1000);
	}

	/**
	 * Stops the player only if it is playing, then releases it and nulls the static field so later
	 * null checks skip it. The flags, paging and page redraw are reset even when there was no
	 * player.
	 */
	void stopPlayback() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
		stopped = true;
	    isPlaying = false;
		CustomViewPager.setPagingEnabled(true);
		pagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Shows the AppUtils theme choices with the stored choiceLayout checked (default index 3).
	 * LayoutChoiceListener gets the editor to store the pick, and the dialog is kept in
	 * currentDialog.
	 */
	private void showThemeDialog(final SharedPreferences.Editor editor) {
		try {
			int currentSelectionOfLayout = prefs.getInt("choiceLayout", 3);
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setTitle("Select Theme");
			builder.setSingleChoiceItems(AppUtils.themeOptions, currentSelectionOfLayout, new LayoutChoiceListener(this, editor));
			currentDialog = builder.create();
			currentDialog.show();
		} catch (Exception e) {
			logger.logError("MyFragmentActivity", "getLayOut", e);
		}
		
	}

	/**
	 * Same pattern for text size: currentFontSize with default index 3, handled by
	 * FontSizeListener.
	 */
	private void showFontSizeDialog(final SharedPreferences.Editor editor) {
		try {
			int currentSelectedFontSize = prefs.getInt("currentFontSize", 3);
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setTitle("Select Text Size");
			builder.setSingleChoiceItems(AppUtils.fontSizeOptions, currentSelectedFontSize,new FontSizeListener(this, editor));
			currentDialog = builder.create();
			currentDialog.show();
		} catch (Exception e) {
			logger.logError("MyFragmentActivity", "getFontSizeUpdate", e);
		}
		
	}

	/**
	 * Same pattern for language: currentLanguage with default index 2, which is the value the
	 * migration in onCreate writes.
	 */
	private void showLanguageDialog(final SharedPreferences.Editor editor) {
		try {
			int currentSelectedLanguage = prefs.getInt("currentLanguage", 2);
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setTitle("Select Language");
			builder.setSingleChoiceItems(AppUtils.languageOptions, currentSelectedLanguage, new LanguageChoiceListener(this, editor));
			currentDialog = builder.create();
			currentDialog.show();
		} catch (Exception e) {
			logger.logError("MyFragmentActivity", "getLanguage", e);
		}
		
	}

	/**
	 * Refused with a toast while paging is disabled. Otherwise GoButtonListener reads the number
	 * typed into the EditText that AppUtils configures. Always returns false.
	 */
	private boolean showGoToDialog() {
		try {
			if(CustomViewPager.pagingEnabled){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Go to ang");
			builder.setMessage("Please enter ang number between 1 to 1430");
			final EditText edittext = new EditText(this);
			AppUtils.configureNumberInput(edittext, 0);
			builder.setView(edittext);
			
			builder.setPositiveButton("Go", new GoButtonListener(this, edittext));
				builder.setNegativeButton("Cancel", null).show();
			}else{
				showToast("Go button is disabled while Path is playing.",
						this);
			}
		} catch (Exception e) {
			logger.logError("MyFragmentActivity", "Go Option", e);
		}
		return false;
	}

	/*
	 * toggles the translation setting and refreshes the pages
	 */
	private void toggleTranslation() {
		try {
			SharedPreferences prefshare = getSharedPreferences(
					"com.alvolia.gurugranthsahib.pref_general", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefshare.edit();
			
					// Defaults to 1, and only 0 counts as off, so any other stored value switches
					// to 0. Uses its own handle on pref_general rather than the static prefs.
					int getTranslation = prefshare.getInt("getTranslation", 1);
					if (getTranslation == 0) {
						editor.putInt("getTranslation", 1);
					} else {
						editor.putInt("getTranslation", 0);
					}
					editor.commit();
					pagerAdapter.notifyDataSetChanged();
				

		} catch (Exception e) {
			logger.logError("MyFragmentActivity", "getTranslationNew", e);
		}
	}

	/**
	 * Tries the market scheme first, then the web store page. A toast appears only when neither
	 * can be opened.
	 */
	private void openMarketPage() {
		Intent findDevelopersApps = new Intent(Intent.ACTION_VIEW);
		findDevelopersApps
				.setData(Uri
						.parse("market://search?q=pub:ExamplePublisher"));
		if (!launchIntent(findDevelopersApps)) {
			findDevelopersApps.setData(Uri
					.parse("https://play.google.com/store/search?q=pub:ExamplePublisher"));
			if (!launchIntent(findDevelopersApps)) {
				Toast.makeText(this, "Could not open Android market.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Only ActivityNotFoundException is turned into false; any other exception from startActivity
	 * reaches the caller.
	 */
	private boolean launchIntent(Intent findDevelopersApps) {
		try {
			startActivity(findDevelopersApps);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	/**
	 * The message follows the stored retainpage value: 0 shows the "no" text, and any other value
	 * shows the "yes" text. The Yes and No listeners receive the editor, while Cancel has no
	 * listener and only dismisses the dialog.
	 */
	public void showRetainPageDialog() {
		try{
		SharedPreferences.Editor editor = prefs.edit();
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(" Continue from last page");
		int retainPage=prefs.getInt("retainpage", 1);
		if(retainPage==0){
		alert.setMessage(Html.fromHtml(this.getString(R.string.lastSeenPageNo)));
		}else{
			alert.setMessage(Html.fromHtml(this.getString(R.string.lastSeenPageYes)));
		}
		alert.setPositiveButton("Yes",new RetainPageYesListener(this, editor));

		alert.setNegativeButton("No",new RetainPageNoListener(this, editor));

		alert.setNeutralButton("Cancel", null);

		alert.show();
		}catch(Exception e){
			logger.logError("MyFragmentActivity", "displayPageRetainAlert", e);
		}
	}
	
	
}
