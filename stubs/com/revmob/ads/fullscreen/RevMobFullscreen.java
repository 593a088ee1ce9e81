// Stand-in for RevMob: when shown, the ad tells its listener that none came.
package com.revmob.ads.fullscreen;

import com.revmob.RevMobAdsListener;

public class RevMobFullscreen {
	private RevMobAdsListener listener;

	public RevMobFullscreen(RevMobAdsListener listener) {
		this.listener = listener;
	}

	public void show() {
		listener.onRevMobAdNotReceived("no ad network");
	}
}
