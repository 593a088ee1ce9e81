// Stand-in for AndEngine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.*;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

public class RenderSurfaceView extends View {
	private BaseGameActivity mRendererListener;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	/**
	 * Ignores the engine; AndEngine builds its GL renderer from it.
	 */
	public void setRenderer(Engine pEngine, BaseGameActivity pRendererListener) {
		mRendererListener = pRendererListener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mRendererListener.onSurfaceCreated();
	}

	@Override
	public boolean onTouchEvent(MotionEvent pMotionEvent) {
		return mRendererListener.getEngine().onTouch(this, pMotionEvent);
	}
}
