// Stand-in for AndEngine.
package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private List<Entity> mTouchAreas = new CopyOnWriteArrayList<Entity>();

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(Entity pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		for (Entity touchArea : mTouchAreas) {
			float localX = pSceneTouchEvent.getX();
			float localY = pSceneTouchEvent.getY();
			Entity entity = touchArea;
			while (entity != null && entity != this && entity.isVisible()) {
				localX -= entity.getX();
				localY -= entity.getY();
				entity = entity.getParent();
			}
			if (entity == this && localX >= 0 && localY >= 0 && localX < touchArea.getWidth()
					&& localY < touchArea.getHeight()
					&& touchArea.onAreaTouched(pSceneTouchEvent, localX, localY)) {
				return;
			}
		}
	}
}
