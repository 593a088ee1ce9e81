// Stand-in for AndEngine.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private float mTimerSeconds;
	private ITimerCallback mTimerCallback;

	public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mTimerSeconds > 0) {
			mTimerSeconds -= pSecondsElapsed;
			if (mTimerSeconds <= 0) {
				mTimerCallback.onTimePassed(this);
			}
		}
	}
}
