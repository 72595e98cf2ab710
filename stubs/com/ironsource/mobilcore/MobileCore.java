/*
 * Stand-in for the MobileCore ad SDK, which can't be had here. It shows no ad: the slider sets the
 * layout as the activity's content, and the interstitial confirms at once.
 */
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {

	public enum LOG_TYPE { PRODUCTION }

	public enum AD_UNITS { ALL_UNITS }

	private static final Slider SLIDER = new Slider();

	/**
	 * Empty here, while the real SDK's init starts its ad service with the given hash.
	 */
	public static void init(Activity activity, String hash, LOG_TYPE logType, AD_UNITS adUnits) {
	}

	public static Slider getSlider() {
		return SLIDER;
	}

	public static void showInterstitial(Activity activity, CallbackResponse callback) {
		callback.onConfirmation(CallbackResponse.TYPE.CONFIRMED);
	}

	public static class Slider {
		public void setContentViewWithSlider(Activity activity, int layoutId) {
			activity.setContentView(layoutId);
		}
	}
}
