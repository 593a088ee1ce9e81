// Stand-in for AndEngine.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font extends Paint {
	Font(Typeface pTypeface, float pSize) {
		setTypeface(pTypeface);
		setTextSize(pSize);
	}

	/**
	 * Does nothing; AndEngine loads the font texture.
	 */
	public void load() {
	}
}
