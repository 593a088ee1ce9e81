// Stand-in for AdMob.
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Requests nothing here, unlike AdMob, which loads an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
