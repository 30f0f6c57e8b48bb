/*
 * Loads and shows AdMob ads for the app. Static helpers build an ad request that registers a fixed
 * set of test devices, then load or show interstitials. An instance made with a banner view acts
 * as that banner's ad listener: the three-argument constructor hides the banner, and onAdLoaded
 * reveals it, so it appears only after an ad arrives. An instance from the no-argument constructor
 * holds no view and is used for loading, for the network check and for the follow-up interstitial.
 */
package com.alvolia.gurugranthsahib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Advertisement extends AdListener {
	/**
	 * Each of these device ids is passed to addTestDevice in buildAdRequest, so every request
	 * built there lists them.
	 */
	static String testDeviceId1 = "7B0ACF4B8FA716D2D4D22C5AA02E5EAD";
	static String testDeviceId2 = "1C10476A5C63EDAB387340F38797DC9E";
	static String testDeviceId3 = "80B34CA3040C28F3823CC1BE506BC761";
	static String testDeviceId4 = "81D5B35613A0CC818A88068132ADFE17";
	static String testDeviceId5 = "10071E6DD61C6BD520D52C44619F0538";
	static String testDeviceId6 = "6A15CB8E413C2F997C72111F73C8AA8D";
	static String testDeviceId7 = "D9AE2B5D052FC11C52D5184F89F16204";
	static String testDeviceId8 = "8F3EC44E8F58A073412B08FE0D3FA882";
	static String testDeviceId9 = "40786AD67341F1DEDEF600FDA587E585";
	static String testDeviceId10 = "89FA9638B36107B56D19F073B974FF1B";
	static String testDeviceId11 = "3C7B158BF9F979C2BCB5F3E9016C4D67";
	static String testDeviceId12 = "73F1342E3114C3A6184956C016EA676E";
	static String testDeviceId13 = "F6EE6226D7D977FB88A6CEB3D5D1CC91";
	static String testDeviceId14 = "88832FF32F86CFDE121B011F5AF5C09E";
	/**
	 * Static, so the context from the most recent three-argument construction is shared by all
	 * instances.
	 */
	private static Context appContext;
	static ErrorLogger logger=new ErrorLogger();
	private AdView adView;
	private LinearLayout container;// contains the ad banner

	/**
	 * Leaves adView and container null. onAdLoaded needs adView, so only instances from the
	 * three-argument constructor should be registered as listeners.
	 */
	public Advertisement() {

	}

	public Advertisement(Context appContext, final LinearLayout container,
			AdView adView) {
		Advertisement.appContext = appContext;
		this.adView = adView;
		this.container = container;
		// The banner stays hidden until onAdLoaded() sets it visible.
		this.adView.setVisibility(View.GONE);
	}

	/**
	 * The ad unit id is set before loadAd. Unlike showInterstitial, nothing here is caught, so
	 * failures reach the caller.
	 */
	public static void loadInterstitial(InterstitialAd ia) {
		ia.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
		ia.loadAd(buildAdRequest());
	}

	/**
	 * Does nothing on null, and shows the ad only when it is loaded. Any exception is logged,
	 * not thrown.
	 */
	public static void showInterstitial(InterstitialAd ia) {
		try {
			if (ia != null) {
				if (ia.isLoaded()) {
					ia.show();
				}
			}

		} catch (Exception e) {
			logger.logError("Advertisement", "displayInterstitial", e);

		}

	}

	// Builds the ad request with the registered test devices.
	public static AdRequest buildAdRequest() {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		// One literal id is added besides the fourteen fields, which gives fifteen registered test
		// devices.
		adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		adRequestBuilder.addTestDevice(testDeviceId1);
		adRequestBuilder.addTestDevice(testDeviceId2);
		adRequestBuilder.addTestDevice(testDeviceId3);
		adRequestBuilder.addTestDevice(testDeviceId4);
		adRequestBuilder.addTestDevice(testDeviceId5);
		adRequestBuilder.addTestDevice(testDeviceId7);
		adRequestBuilder.addTestDevice(testDeviceId8);
		adRequestBuilder.addTestDevice(testDeviceId9);
		adRequestBuilder.addTestDevice(testDeviceId10);
		adRequestBuilder.addTestDevice(testDeviceId6);
		adRequestBuilder.addTestDevice(testDeviceId11);
		adRequestBuilder.addTestDevice(testDeviceId12);
		adRequestBuilder.addTestDevice(testDeviceId13);
		adRequestBuilder.addTestDevice(testDeviceId14);
		return adRequestBuilder.build();
	}

	/**
	 * Loads into the view passed in rather than the adView field, so it works on an instance built
	 * with no view.
	 */
	public void loadBanner(AdView adView) {
		try {
			adView.loadAd(buildAdRequest());
		} catch (Exception e) {
			logger.logError("Advertisement", "setAdvertisement", e);
		}
	}

	/**
	 * Returns true only when there is an active network that is both available and connected. A
	 * null active network gives false. Any exception, such as one from a null context, is logged
	 * and also gives false.
	 */
	boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager.getActiveNetworkInfo() != null
					&& connectivityManager.getActiveNetworkInfo().isAvailable()
					&& connectivityManager.getActiveNetworkInfo()
							.isConnected()) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			logger.logError("Advertisement", "checkData", e);
		}
		return false;
	}

	/**
	 * Same steps as loadInterstitial but with the second ad unit id. It reads no instance state.
	 */
	public void loadNextInterstitial(InterstitialAd ia) {
		ia.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
		ia.loadAd(buildAdRequest());

	}

	

	/**
	 * Called by the ads SDK when the banner ad loads, undoing the GONE set in the constructor.
	 */
	@Override
	public void onAdLoaded() {
		this.adView.setVisibility(View.VISIBLE);
	}

}
