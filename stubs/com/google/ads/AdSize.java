// Stand-in for AdMob.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
