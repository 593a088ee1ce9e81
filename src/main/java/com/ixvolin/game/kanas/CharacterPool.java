/*
 * Pools Character sprites. New items start at x -50, each obtain rerolls the quiz content, and
 * recycling hides, detaches and resets the sprite on the update thread. All items share one answer
 * container, one small bubble and one pause flag, so a touch moves those shared sprites onto the
 * touched character and records it as SceneManager.currentCharacter.
 */
package com.ixvolin.game.kanas;

import java.util.List;
import java.util.Random;

import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.pool.GenericPool;

public class CharacterPool extends GenericPool<Character> {
	private TiledTextureRegion mTextureRegion;
	private BaseGameActivity activity;
	private Sprite answerContainerSprite;
	private Sprite smallBubbleSprite;
	private BooleanHolder isPause;
	private List<String[]> charList;
	private Random random;

	public CharacterPool(final TiledTextureRegion textureRegion,
			List<String[]> charList, Sprite answerContainerSprite,
			Sprite smallBubbleSprite, BooleanHolder isPause,
			BaseGameActivity activity) {
		if (textureRegion == null) {
			throw new IllegalArgumentException(
					"The texture region must not be NULL");
		}
		this.charList = charList;
		mTextureRegion = textureRegion;
		this.answerContainerSprite = answerContainerSprite;
		this.smallBubbleSprite = smallBubbleSprite;
		this.activity = activity;
		this.isPause = isPause;
		this.random = new Random();
	}

	public void setTextureRegion(TiledTextureRegion t) {
		mTextureRegion = t;
	}

	@Override
	protected Character onAllocatePoolItem() {
		// charList.size() × 5 covers every slot of the flattened rows; Character rerolls blank
		// slots itself.
		final int ind = random.nextInt(this.charList.size() * 5);
		return new Character(ind, this.charList, -50, 0, mTextureRegion,
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// While paused, the touch is not consumed; otherwise it is, but only down and move
				// actions show the choices.
				if (!isPause.value) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
							|| pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
						final float x;
						// x is the container's offset from the character's left edge. For x ≤ 100
						// it pins the container to scene x 0; otherwise the container is centred,
						// or right-aligned if centring would pass CAMERA_WIDTH. Take width 80 and
						// container 240: at x 300 the offset is −80 (scene 220 to 460), and at x
						// 400 it is −160 (scene 240 to 480).
						if (this.getX() <= 100) {
							x = -this.getX();
						} else if (((this.getWidth() / 2) - (answerContainerSprite
								.getWidth() / 2)) < (ConstantsValue.CAMERA_WIDTH
								- this.getX() - answerContainerSprite
								.getWidth())) {
							x = ((this.getWidth() / 2) - (answerContainerSprite
									.getWidth() / 2));
						} else {
							x = (ConstantsValue.CAMERA_WIDTH - this.getX() - answerContainerSprite
									.getWidth());
						}
						answerContainerSprite.registerEntityModifier(new FadeInModifier(
								0.4f));
						// Slides the container from the character's mid-height to just above its
						// top while it fades in, both over 0.4 s.
						answerContainerSprite.registerEntityModifier(new MoveModifier(
								0.4f,
								x,
								x,
								this.getHeight() / 2,
								-answerContainerSprite.getHeight() - 2f));
						answerContainerSprite.detachSelf();
						this.attachChild(answerContainerSprite);
						attachText(answerContainerSprite);
						attachSmallBubble(smallBubbleSprite);
						this.setZIndex(0);
						SceneManager.currentCharacter = this;
					}
					return true;
				}
				return false;
			}
		};
	}

	@Override
	protected void onHandleRecycleItem(final Character chara) {
		// The cleanup is posted to the update thread so the sprite is not detached in the middle
		// of a scene update.
		activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				chara.clearEntityModifiers();
				chara.clearUpdateHandlers();
				chara.setVisible(false);
				chara.detachSelf();
				chara.reset();
			}
		});
	}

	@Override
	protected void onHandleObtainItem(final Character chara) {
		int ind = random.nextInt(this.charList.size() * 5);
		chara.newRandomCharacter(ind, this.charList);
	}
}
