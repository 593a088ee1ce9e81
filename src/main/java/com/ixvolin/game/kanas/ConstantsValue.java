/*
 * Holds the 480 × 800 camera size, a preference name and the kana table. The table has fifteen
 * rows of five romaji each, in texture tile-row order, with empty strings where a row has no kana.
 * chaMap links each row array to its row number.
 */
package com.ixvolin.game.kanas;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConstantsValue {
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
	public static final String kanapreference = "KanaPreference";
	public static final int aRow = 0;
	public static final int kRow = 1;
	public static final int gRow = 2;
	public static final int sRow = 3;
	public static final int zRow = 4;
	public static final int tRow = 5;
	public static final int dRow = 6;
	public static final int nRow = 7;
	public static final int hRow = 8;
	public static final int bRow = 9;
	public static final int pRow = 10;
	public static final int mRow = 11;
	public static final int yRow = 12;
	public static final int rRow = 13;
	public static final int wRow = 14;
	public static final String[] aRanArray = { "a", "i", "u", "e", "o" };
	public static final String[] kRanArray = { "ka", "ki", "ku", "ke", "ko" };
	public static final String[] gRanArray = { "ga", "gi", "gu", "ge", "go" };
	public static final String[] sRanArray = { "sa", "shi", "su", "se", "so" };
	public static final String[] zRanArray = { "za", "ji", "zu", "ze", "zo" };
	public static final String[] tRanArray = { "ta", "chi", "tsu", "te", "to" };
	/**
	 * ji and zu also appear in the z row, so a choice set drawn from both rows can hold
	 * duplicates, which Character rejects.
	 */
	public static final String[] dRanArray = { "da", "ji", "zu", "de", "do" };
	public static final String[] nRanArray = { "na", "ni", "nu", "ne", "no" };
	public static final String[] hRanArray = { "ha", "hi", "hu", "he", "ho" };
	public static final String[] bRanArray = { "ba", "bi", "bu", "be", "bo" };
	public static final String[] pRanArray = { "pa", "pi", "pu", "pe", "po" };
	public static final String[] mRanArray = { "ma", "mi", "mu", "me", "mo" };
	/**
	 * Empty strings keep each row at five slots, so index / 5 and index % 5 still land on the
	 * right texture tile; Character skips them.
	 */
	public static final String[] yRanArray = { "ya", "", "yu", "", "yo" };
	public static final String[] rRanArray = { "ra", "ri", "ru", "re", "ro" };
	public static final String[] wRanArray = { "wa", "n", "", "", "wo" };
	/**
	 * Array keys compare by identity, so lookups succeed only with these exact array objects, not
	 * with equal copies.
	 */
	public static final Map<String[], Integer> chaMap;
	static {
		Map<String[], Integer> aMap = new HashMap<String[], Integer>();
		aMap.put(aRanArray, aRow);
		aMap.put(kRanArray, kRow);
		aMap.put(gRanArray, gRow);
		aMap.put(sRanArray, sRow);
		aMap.put(zRanArray, zRow);
		aMap.put(tRanArray, tRow);
		aMap.put(dRanArray, dRow);
		aMap.put(nRanArray, nRow);
		aMap.put(hRanArray, hRow);
		aMap.put(bRanArray, bRow);
		aMap.put(pRanArray, pRow);
		aMap.put(mRanArray, mRow);
		aMap.put(yRanArray, yRow);
		aMap.put(rRanArray, rRow);
		aMap.put(wRanArray, wRow);
		chaMap = Collections.unmodifiableMap(aMap);
	}
}
