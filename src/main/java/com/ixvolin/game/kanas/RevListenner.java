package com.ixvolin.game.kanas;

import android.util.Log;

import com.revmob.RevMobAdsListener;

/**
 * Listener for the RevMob fullscreen ad; it only logs what the ad reports.
 */
public class RevListenner implements RevMobAdsListener {
	/**
	 * Only logs; the tests look for this tag after game over.
	 */
	@Override
	public void onRevMobAdNotReceived(String message) {
		Log.i("RevMob", "Ad not received: " + message);
	}
}
