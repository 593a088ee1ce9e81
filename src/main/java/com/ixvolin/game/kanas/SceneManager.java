/*
 * Loads the game's textures, font and music and builds the splash, main menu and game scenes, then
 * routes every touch on a menu or game item through one label-based dispatcher. Menu rows switch
 * on or off and are stored in SharedPreferences, and the Hiragana and Katakana items start a game
 * from the rows that are on. The game scene's update handler spawns a character from CharacterPool
 * every two seconds and moves each one right, and the game ends when one passes the right edge.
 * The load methods must run before the matching create methods, because the scenes reuse the
 * sprites and the font built there. The static currentCharacter is read here but never assigned
 * here.
 */
package com.ixvolin.game.kanas;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Loads the resources and builds the splash, main menu and game scenes.
 */
public class SceneManager {
	/**
	 * Selects which of the two prebuilt scenes setCurrentScene gives the engine; the splash scene
	 * is not one of them.
	 */
	public enum SceneType {
		MAINMENU, GAME
	}

	/**
	 * loadGameSceneResources replaces this music and starts it each time it runs.
	 */
	public static Music bgm;
	/**
	 * Compared with a touched answer label, and recycled on a match; nothing in this class assigns
	 * it.
	 */
	public static Character currentCharacter;
	private BaseGameActivity activity;
	private Engine engine;
	private Camera camera;
	private VertexBufferObjectManager vbom;
	private Sprite splashSprite;
	/**
	 * Both sheets are cut into 5 columns by 15 rows of tiles, and they sit side by side on one
	 * atlas.
	 */
	private TiledTextureRegion hiraganaTextureRegion;
	private TiledTextureRegion katakanaTextureRegion;
	/**
	 * One container is shared by every character. Its four answer Texts are told apart from menu
	 * items because this sprite is their parent.
	 */
	private Sprite answerContainerSprite;
	private Sprite smallBubbleSprite;
	private Font font;
	/**
	 * Each scene is built once and reused, so a scene switch keeps the menu's items and alphas
	 * between games.
	 */
	private Scene mainMenuScene = new Scene();
	private Scene gameScene = new Scene();
	/**
	 * A holder, so the flag passed to CharacterPool in startGame is the same object that the Pause
	 * item flips here.
	 */
	private BooleanHolder isPause = new BooleanHolder(false);
	/**
	 * Null until a startGame call finds four or more kana; each such call builds a new pool.
	 */
	private CharacterPool characterPool;
	/**
	 * Holds the characters on the game scene in spawn order; the update handler moves them and
	 * gameOver empties the list.
	 */
	private List<Character> characters = new ArrayList<Character>();
	/**
	 * Stores one boolean per row, keyed by the row's first romaji; a missing key counts as on.
	 */
	private SharedPreferences preferences;

	public SceneManager(BaseGameActivity activity, Engine engine, Camera camera) {
		this.activity = activity;
		this.engine = engine;
		this.camera = camera;
		this.vbom = activity.getVertexBufferObjectManager();
	}

	/**
	 * Must run before createSplashScene, which attaches the sprite made here.
	 */
	public void loadSplashSceneResources() {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(engine.getTextureManager(), 512, 1024);
		splashSprite = new Sprite(0, 0, BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				atlas, activity, "gfx/splash.png", 0, 0), vbom);
		atlas.load();
	}

	/**
	 * Each call returns a new scene holding the one sprite from loadSplashSceneResources.
	 */
	public Scene createSplashScene() {
		Scene splashScene = new Scene();
		splashScene.attachChild(splashSprite);
		return splashScene;
	}

	/**
	 * Must run before createGameScenes, which builds every Text with this font and attaches the
	 * answers to the container made here.
	 */
	public void loadGameSceneResources() {
		// Regions are placed at (0,0), (250,0), (0,750) and (250,750) on a 512 by 1024 atlas, so
		// each image must fit 250 by 750 pixels or it overlaps its neighbour.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(engine.getTextureManager(), 512, 1024);
		hiraganaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				atlas, activity, "gfx/hiragana.png", 0, 0, 5, 15);
		katakanaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				atlas, activity, "gfx/katakana.png", 250, 0, 5, 15);
		answerContainerSprite = new Sprite(0, 0,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity,
						"gfx/answer_container.png", 0, 750), vbom);
		smallBubbleSprite = new Sprite(0, 0,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity,
						"gfx/small_bubble.png", 250, 750), vbom);
		atlas.load();
		font = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 256, 256,
				Typeface.DEFAULT_BOLD, 32);
		font.load();
		try {
			bgm = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity,
					"mfx/bgm.wav");
		} catch (IOException e) {
			// A missing or unreadable music asset becomes an unchecked exception, which stops
			// resource loading here.
			throw new RuntimeException(e);
		}
		bgm.setLooping(true);
		bgm.play();
	}

	public void createGameScenes() {
		preferences = activity.getSharedPreferences(ConstantsValue.kanapreference,
				Context.MODE_PRIVATE);
		// A row is labelled and kept by its first romaji.
		for (Map.Entry<String[], Integer> entry : ConstantsValue.chaMap.entrySet()) {
			String key = entry.getKey()[0];
			int row = entry.getValue();
			// Rows fill a five-wide grid from the map value: x = 24 + (row % 5) * 96 and y = 200 +
			// (row / 5) * 80, so row 7 lands at x 216, y 280. Rows that are off show at 0.3 alpha.
			addItem(mainMenuScene, mainMenuScene, 24 + row % 5 * 96, 200 + row / 5 * 80, key)
					.setAlpha(preferences.getBoolean(key, true) ? 1 : 0.3f);
		}
		// onItemTouched matches these two labels by text, so a row whose first romaji equalled one
		// of them would act as that button.
		addItem(mainMenuScene, mainMenuScene, 160, 500, "Hiragana");
		addItem(mainMenuScene, mainMenuScene, 160, 600, "Katakana");

		// Registered before any kana, the answers take the touches over one.
		for (int i = 0; i < 4; i++) {
			// The four answers start empty at the container's origin and are tagged 0 to 3 so they
			// can be looked up by tag.
			addItem(answerContainerSprite, gameScene, 0, 0, "").setTag(i);
		}
		addItem(gameScene, gameScene, 360, 10, "Pause");
		// A kana comes in every two seconds, with room above it for the answers.
		gameScene.registerUpdateHandler(new IUpdateHandler() {
			// The countdown lives in the handler and is never reset, so a new game resumes it
			// where the last game stopped.
			private float secondsToNextCharacter = 2;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// While paused, no kana spawns or moves and the countdown holds.
				if (isPause.value) {
					return;
				}
				secondsToNextCharacter -= pSecondsElapsed;
				if (secondsToNextCharacter <= 0) {
					// Adding 2 instead of resetting keeps the overshoot. With 0.3 s frames the
					// counter reaches -0.1 after seven frames and then restarts at 1.9, so the
					// average stays one kana per two seconds.
					secondsToNextCharacter += 2;
					Character character = characterPool.obtainPoolItem();
					// A kana starts just off the left edge at a random y in [top, cameraHeight - 2
					// * height). For example, with a 72-high container, an 800-high camera and a
					// 50-high kana, y falls in [74, 700).
					float top = answerContainerSprite.getHeight() + 2;
					character.setPosition(-character.getWidth(), top + (float) Math.random()
							* (camera.getHeight() - top - 2 * character.getHeight()));
					gameScene.attachChild(character);
					gameScene.registerTouchArea(character);
					characters.add(character);
				}
				// Each kana moves right at 60 units a second. The return after gameOver is needed
				// because gameOver clears this list while the loop is still walking it.
				for (Character character : characters) {
					character.setPosition(character.getX() + 60 * pSecondsElapsed,
							character.getY());
					if (character.getX() > camera.getWidth()) {
						gameOver();
						return;
					}
				}
			}
		});
	}

	/**
	 * Only swaps which prebuilt scene is shown; nothing in either scene is reset.
	 */
	public void setCurrentScene(SceneType sceneType) {
		engine.setScene(sceneType == SceneType.MAINMENU ? mainMenuScene : gameScene);
	}

	/**
	 * The item is attached to parent but registered as a touch area on scene. The two differ only
	 * for the answers, whose parent is the container. Each Text has room for 10 characters.
	 */
	private Text addItem(Entity parent, Scene scene, float x, float y, String label) {
		Text item = new Text(x, y, font, label, 10, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Only a press acts, but the method returns true for every touch on the item,
				// press or not.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					onItemTouched(this);
				}
				return true;
			}
		};
		parent.attachChild(item);
		scene.registerTouchArea(item);
		return item;
	}

	/**
	 * Dispatch runs on the label first, then on the parent. The fixed labels win, answers are
	 * recognised by their container, and any other item counts as a row toggle.
	 */
	private void onItemTouched(Text item) {
		String label = item.getText().toString();
		if (label.equals("Hiragana")) {
			startGame(hiraganaTextureRegion);
		} else if (label.equals("Katakana")) {
			startGame(katakanaTextureRegion);
		} else if (label.equals("Pause")) {
			isPause.value = !isPause.value;
		} else if (item.getParent() == answerContainerSprite) {
			// A wrong answer does nothing. A right one takes down the shared container and bubble,
			// stops the kana from moving and returns it to the pool.
			if (label.equals(currentCharacter.getAnswerCharacter())) {
				answerContainerSprite.detachSelf();
				smallBubbleSprite.detachSelf();
				characters.remove(currentCharacter);
				removeCharacter(currentCharacter);
			}
		} else {
			// A missing key reads as on, so the first touch turns a row off. commit writes the
			// choice at once, so it survives a relaunch.
			boolean on = !preferences.getBoolean(label, true);
			preferences.edit().putBoolean(label, on).commit();
			item.setAlpha(on ? 1 : 0.3f);
		}
	}

	/** Character needs four different answers, so rows with fewer kana start no game. */
	private void startGame(TiledTextureRegion textureRegion) {
		List<String[]> charList = new ArrayList<String[]>();
		int kanaCount = 0;
		// Only non-empty strings count. For example, a row of three kana and two empty strings
		// adds 3.
		for (String[] row : ConstantsValue.chaMap.keySet()) {
			if (preferences.getBoolean(row[0], true)) {
				charList.add(row);
				for (String kana : row) {
					if (!kana.equals("")) {
						kanaCount++;
					}
				}
			}
		}
		if (kanaCount >= 4) {
			// Each game gets a new pool built only from the rows that are on.
			characterPool = new CharacterPool(textureRegion, charList, answerContainerSprite,
					smallBubbleSprite, isPause, activity);
			// Clears any pause left from the previous game before the scene is shown.
			isPause.value = false;
			setCurrentScene(SceneType.GAME);
		}
	}

	/**
	 * Does not take the kana out of characters; callers do that (onItemTouched removes one, and
	 * gameOver clears the list after its loop).
	 */
	private void removeCharacter(Character character) {
		gameScene.unregisterTouchArea(character);
		characterPool.recyclePoolItem(character);
	}

	/**
	 * Leaves the pause flag and the spawn countdown as they are.
	 */
	private void gameOver() {
		for (Character character : characters) {
			removeCharacter(character);
		}
		characters.clear();
		GameActivity.fullscreen.show();
		setCurrentScene(SceneType.MAINMENU);
	}
}
