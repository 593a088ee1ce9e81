// Stand-in for RevMob.
package com.revmob;

public interface RevMobAdsListener {
	void onRevMobAdNotReceived(String message);
}
