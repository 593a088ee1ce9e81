/*
 * Builds one kana quiz item: a tiled sprite showing a kana tile and four romaji choices, one of
 * them correct. The given rows are flattened so that index i means row i/5, column i%5. Blank
 * slots are rerolled, three distinct distractors are drawn, and the tile comes from the row's
 * number in ConstantsValue.chaMap. newRandomCharacter repeats this draw so a pooled sprite can be
 * reused, and attachText and attachSmallBubble put the choices and a marker onto shared sprites.
 */
package com.ixvolin.game.kanas;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Character extends TiledSprite {
	private int characterIndex;
	private String answerCharacter;
	private String[] answerCharacters = new String[4];
	private Integer[] answerCharacterIndexs;

	public Character(final int characterIndex, List<String[]> arrayForRandom,
			final float pX, final float pY,
			final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		List<String> tempList = new ArrayList<String>();
		for (String[] arr : arrayForRandom) {
			tempList.addAll(Arrays.asList(arr));
		}
		this.characterIndex = characterIndex;
		// Empty strings mark missing kana, such as the second and fourth slots of the y row, so
		// the index is redrawn over the whole range until it lands on a real one.
		while (tempList.get(this.characterIndex).equals("")) {
			Random rn = new Random();
			this.characterIndex = rn.nextInt(arrayForRandom.size() * 5);
			Log.e("REANS", "Can't find Q");
		}
		// The correct index is passed as the fixed member, so it is always among the four choices;
		// the other three are distinct indices but may be blank or share text.
		answerCharacterIndexs = randomIndexFromArray(4, this.characterIndex,
				tempList.size());
		answerCharacter = tempList.get(this.characterIndex);
		answerCharacters[0] = tempList.get(answerCharacterIndexs[0]);
		answerCharacters[1] = tempList.get(answerCharacterIndexs[1]);
		answerCharacters[2] = tempList.get(answerCharacterIndexs[2]);
		answerCharacters[3] = tempList.get(answerCharacterIndexs[3]);
		// Distractors may land on blank slots or repeat a romaji; all four are redrawn together
		// until none is blank or repeated, keeping the correct index.
		while (answerCharacters[0].equals("") || answerCharacters[1].equals("")
				|| answerCharacters[2].equals("")
				|| answerCharacters[3].equals("")
				|| new HashSet<String>(Arrays.asList(answerCharacters)).size() < 4) {
			answerCharacterIndexs = randomIndexFromArray(4, this.characterIndex,
					tempList.size());
			answerCharacter = tempList.get(this.characterIndex);
			answerCharacters[0] = tempList.get(answerCharacterIndexs[0]);
			answerCharacters[1] = tempList.get(answerCharacterIndexs[1]);
			answerCharacters[2] = tempList.get(answerCharacterIndexs[2]);
			answerCharacters[3] = tempList.get(answerCharacterIndexs[3]);
			Log.e("REANS", "Can't find answer");
		}
		// With rows k and y passed in, index 7 is column 2 of the y row (yu); chaMap gives 12, so
		// the tile is 12 × 5 + 2 = 62. The lookup works only because the list holds the same array
		// objects that are used as map keys.
		int col = this.characterIndex % 5;
		int row = ConstantsValue.chaMap.get(arrayForRandom
				.get(this.characterIndex / 5));
		this.setCurrentTileIndex((row * 5) + col);

	}

	/**
	 * Rerolls an existing sprite's quiz content by the constructor's steps and leaves its position
	 * and other sprite state as they are.
	 */
	public void newRandomCharacter(final int characterIndex,
			List<String[]> arrayForRandom) {
		List<String> tempList = new ArrayList<String>();
		for (String[] arr : arrayForRandom) {
			tempList.addAll(Arrays.asList(arr));
		}
		this.characterIndex = characterIndex;
		while (tempList.get(this.characterIndex).equals("")) {
			Random rn = new Random();
			this.characterIndex = rn.nextInt(arrayForRandom.size() * 5);
			Log.e("REANS", "Can't find Q");
		}
		answerCharacterIndexs = randomIndexFromArray(4, this.characterIndex,
				tempList.size());
		answerCharacter = tempList.get(this.characterIndex);
		answerCharacters[0] = tempList.get(answerCharacterIndexs[0]);
		answerCharacters[1] = tempList.get(answerCharacterIndexs[1]);
		answerCharacters[2] = tempList.get(answerCharacterIndexs[2]);
		answerCharacters[3] = tempList.get(answerCharacterIndexs[3]);
		while (answerCharacters[0].equals("") || answerCharacters[1].equals("")
				|| answerCharacters[2].equals("")
				|| answerCharacters[3].equals("")
				|| new HashSet<String>(Arrays.asList(answerCharacters)).size() < 4) {
			answerCharacterIndexs = randomIndexFromArray(4, this.characterIndex,
					tempList.size());
			answerCharacter = tempList.get(this.characterIndex);
			answerCharacters[0] = tempList.get(answerCharacterIndexs[0]);
			answerCharacters[1] = tempList.get(answerCharacterIndexs[1]);
			answerCharacters[2] = tempList.get(answerCharacterIndexs[2]);
			answerCharacters[3] = tempList.get(answerCharacterIndexs[3]);
			Log.e("REANS", "Can't find answer");
		}
		int col = this.characterIndex % 5;
		int row = ConstantsValue.chaMap.get(arrayForRandom
				.get(this.characterIndex / 5));
		this.setCurrentTileIndex((row * 5) + col);
	}

	/**
	 * The container needs four Text children tagged 0 to 3. Each gets one choice, centred on x 35,
	 * 95, 155 or 215 and y 35, so a 20-pixel-wide label in the first slot sits at x 25.
	 */
	public void attachText(final Sprite containerSprite) {
		Text t1 = (Text) containerSprite.getChildByTag(0);
		Text t2 = (Text) containerSprite.getChildByTag(1);
		Text t3 = (Text) containerSprite.getChildByTag(2);
		Text t4 = (Text) containerSprite.getChildByTag(3);
		t1.setText(this.answerCharacters[0]);
		t2.setText(this.answerCharacters[1]);
		t3.setText(this.answerCharacters[2]);
		t4.setText(this.answerCharacters[3]);
		t1.setPosition((35 - t1.getWidth() / 2), (35 - t1.getHeight() / 2));
		t2.setPosition((95 - t2.getWidth() / 2), (35 - t2.getHeight() / 2));
		t3.setPosition((155 - t3.getWidth() / 2), (35 - t3.getHeight() / 2));
		t4.setPosition((215 - t4.getWidth() / 2), (35 - t4.getHeight() / 2));
	}

	public void attachSmallBubble(final Sprite smallBubble) {
		// Detaching first lets the one bubble move from whichever character held it before; it is
		// then centred on this sprite.
		smallBubble.detachSelf();
		smallBubble.setPosition((this.getWidth() / 2)
				- (smallBubble.getWidth() / 2), (this.getHeight() / 2)
				- (smallBubble.getHeight() / 2));
		this.attachChild(smallBubble);
	}

	public int getCharacterIndex() {
		return characterIndex;
	}

	public void setCharacterIndex(int characterIndex) {
		this.characterIndex = characterIndex;
	}

	public Integer[] getAnswerCharacterIndexs() {
		return answerCharacterIndexs;
	}

	public void setAnswerCharacterIndexs(Integer[] answerCharacterIndexs) {
		this.answerCharacterIndexs = answerCharacterIndexs;
	}

	public String[] getAnswerCharacters() {
		return answerCharacters;
	}

	public void setAnswerCharacters(String[] answerCharacters) {
		this.answerCharacters = answerCharacters;
	}

	public String getAnswerCharacter() {
		return answerCharacter;
	}

	/**
	 * Returns number distinct indices below arrayLength with def among them. Unused values are
	 * drawn for the other slots, and shuffling the Arrays.asList view reorders the array itself,
	 * so def ends up at a random position. arrayLength must be at least number, or the redraw loop
	 * never ends.
	 */
	public static Integer[] randomIndexFromArray(int number, int def,
			int arrayLength) {
		Integer[] ranNum = new Integer[number];
		ranNum[0] = def;
		Random rn = new Random();
		for (int i = 1; i < number; i++) {
			int randomNumber = rn.nextInt(arrayLength);
			while (Arrays.asList(ranNum).contains(randomNumber)) {
				randomNumber = rn.nextInt(arrayLength);
			}
			ranNum[i] = randomNumber;
		}
		Collections.shuffle(Arrays.asList(ranNum));
		return ranNum;
	}
}
