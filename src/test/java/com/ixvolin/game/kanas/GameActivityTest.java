/*
 * Robolectric tests drive the real activity and scenes on the main looper. launch builds and sets
 * up a GameActivity, and idle advances the looper clock so the engine's 16 ms ticks run. touch
 * turns an entity's scene position into a MotionEvent on the surface view, and children and item
 * search only the current scene's direct children. Tests that check a static field null it first,
 * so a non-null value must come from that test.
 */
package com.ixvolin.game.kanas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.*;

import com.google.ads.AdView;

import org.andengine.engine.options.*;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * A press handed straight to onAreaTouched, where its position is not used.
	 */
	private static final TouchEvent DOWN = new TouchEvent(TouchEvent.ACTION_DOWN, 0, 0);
	private ActivityController<GameActivity> controller;

	/**
	 * Each call builds a new activity and replaces controller, so the helpers then see only the
	 * newest one; 3.1 s runs past the splash into the menu.
	 */
	private Scene launch(float seconds) {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		idle(seconds);
		return scene();
	}

	/**
	 * 3.1 s reaches the menu, the touch starts a game, and 2.1 s more passes the first two-second
	 * spawn.
	 */
	private Character startGame(String sheet) {
		launch(3.1f);
		touch(item(sheet));
		idle(2.1f);
		return children(Character.class).get(0);
	}

	/**
	 * The engine reposts its tick every 16 ms, so one idle second runs about 62 ticks.
	 */
	private static void idle(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private Scene scene() {
		return controller.get().getEngine().getScene();
	}

	/**
	 * Child 0 of this layout is the render surface and child 1 is the ad banner.
	 */
	private ViewGroup layout() {
		return (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content))
				.getChildAt(0);
	}

	/**
	 * Starts from the entity's centre, adds the position of each ancestor, then scales from the
	 * 480 by 800 scene to the view. For example, a 100-wide item at x 160 in a 960-wide view is
	 * pressed at (50 + 160) * 2 = 420.
	 */
	private void touch(Entity entity) {
		float x = entity.getWidth() / 2;
		float y = entity.getHeight() / 2;
		for (Entity e = entity; e != null; e = e.getParent()) {
			x += e.getX();
			y += e.getY();
		}
		View surface = layout().getChildAt(0);
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				x * surface.getWidth() / 480, y * surface.getHeight() / 800, 0));
	}

	/**
	 * Direct children only, so the answer Texts inside the container are not found here.
	 */
	private <T> List<T> children(Class<T> type) {
		List<T> children = new ArrayList<T>();
		for (int i = 0; i < scene().getChildCount(); i++) {
			if (type.isInstance(scene().getChildByIndex(i))) {
				children.add(type.cast(scene().getChildByIndex(i)));
			}
		}
		return children;
	}

	private Text item(String label) {
		for (Text text : children(Text.class)) {
			if (label.equals(text.getText())) {
				return text;
			}
		}
		return null;
	}

	@Test
	public void launchShowsTheSplashOverTheSurfaceAndTheBanner() {
		// Nulled so the last assertion proves that launch sets it.
		GameActivity.fullscreen = null;
		assertEquals(480, launch(0).getChildByIndex(0).getWidth(), 0);
		EngineOptions options = controller.get().onCreateEngineOptions();
		assertEquals(ScreenOrientation.PORTRAIT_FIXED, options.getScreenOrientation());
		assertTrue(options.getAudioOptions().needsMusic() && options.getAudioOptions().needsSound());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				((FrameLayout.LayoutParams) ((AdView) layout().getChildAt(1)).getLayoutParams()).gravity);
		assertNotNull(GameActivity.fullscreen);
	}

	@Test
	public void theMainMenuFollowsThreeSecondsOfSplash() {
		SceneManager.bgm = null;
		Scene splash = launch(2.9f);
		// The splash is still up at 2.9 s; 0.2 s more crosses the three-second mark.
		idle(0.2f);
		Scene menu = scene();
		Object bgm = SceneManager.bgm;
		assertTrue(menu != splash && SceneManager.bgm.isPlaying());
		idle(3.1f);
		// The same music object 3.1 s later shows the menu did not reload its resources.
		assertTrue(menu == scene() && bgm == SceneManager.bgm);
	}

	@Test
	public void musicFollowsTheActivity() {
		launch(3.1f);
		controller.pause();
		assertFalse(SceneManager.bgm.isPlaying());
		controller.resume();
		assertTrue(SceneManager.bgm.isPlaying());
	}

	@Test
	public void rowTogglesAreKeptForTheNextLaunch() {
		launch(3.1f);
		// Two of the Texts are the Hiragana and Katakana items; the other 15 are the rows, all on
		// in a fresh run.
		assertEquals(15, children(Text.class).stream().filter(t -> t.getAlpha() == 1).count() - 2);
		touch(item("ka"));
		float off = item("ka").getAlpha();
		// The toggle was committed, so the new activity reads ka as off.
		launch(3.1f);
		assertTrue(off < 1 && off == item("ka").getAlpha());
		touch(item("ka"));
		assertEquals(1, item("ka").getAlpha(), 0);
	}

	@Test
	public void kanaOfTheRowsThatAreOnComeInAtTheLeftAndMoveRight() {
		Scene menu = launch(3.1f);
		for (String[] row : ConstantsValue.chaMap.keySet()) {
			// Leaves only yRanArray on; that row alone has too few kana, so Hiragana must not
			// leave the menu.
			if (row != ConstantsValue.yRanArray) {
				touch(item(row[0]));
			}
		}
		touch(item("Hiragana"));
		assertSame(menu, scene());
		touch(item("ka"));
		touch(item("Katakana"));
		// After 7 s, spawns at about 2, 4 and 6 s leave three kana, none past the edge yet.
		idle(7f);
		List<Character> kanas = children(Character.class);
		assertEquals(3, kanas.size());
		for (Character kana : kanas) {
			int tile = kana.getCurrentTileIndex();
			String[] row = tile / 5 == ConstantsValue.kRow ? ConstantsValue.kRanArray
					: ConstantsValue.yRanArray;
			assertEquals(row[tile % 5], kana.getAnswerCharacter());
			Set<String> answers = new HashSet<String>(Arrays.asList(kana.getAnswerCharacters()));
			assertTrue(answers.size() == 4 && answers.contains(row[tile % 5]) && !answers.contains(""));
			// Each kana trails the one before it by 2 s × 60 = 120 units, within a tolerance of 2.
			assertEquals(kanas.indexOf(kana) * -120 + 250, kana.getX(), 2);
			// Keeps every kana below the answer container.
			assertTrue(kana.getY() >= 72);
		}
	}

	@Test
	public void touchingAKanaShowsItsAnswersAndOnlyTheRightOneTakesItAway() {
		Character kana = startGame("Katakana");
		touch(kana);
		idle(0.5f);
		Entity container = kana.getChildByIndex(0);
		// The container is the kana's first child, placed 72 above it.
		assertTrue(kana == SceneManager.currentCharacter && container.getY() == -72);
		for (int i = 0; i < 4; i++) {
			assertEquals(kana.getAnswerCharacters()[i], ((Text) container.getChildByTag(i)).getText());
		}
		// At kana x 50 the container's scene x is 0. At x 400 its offset of 480 - 400 - 250 puts
		// its right side at the 480 edge.
		kana.setPosition(50, kana.getY());
		kana.onAreaTouched(DOWN, 0, 0);
		idle(0.5f);
		assertEquals(-50, container.getX(), 0);
		kana.setPosition(400, kana.getY());
		kana.onAreaTouched(DOWN, 0, 0);
		idle(0.5f);
		assertEquals(480 - 400 - 250, container.getX(), 0);
		int right = Arrays.asList(kana.getAnswerCharacters()).indexOf(kana.getAnswerCharacter());
		// A wrong answer one tag over leaves the kana where it is.
		touch(container.getChildByTag((right + 1) % 4));
		idle(0.1f);
		assertSame(kana, container.getParent());
		touch(container.getChildByTag(right));
		idle(0.1f);
		assertTrue(kana.getParent() == null && container.getParent() == null);
	}

	@Test
	public void pauseHoldsTheKanaUntilTouchedAgain() {
		Character kana = startGame("Hiragana");
		touch(item("Pause"));
		float x = kana.getX();
		idle(3f);
		// No spawn in the paused 3 s, although the spawn time has passed.
		assertTrue(x == kana.getX() && children(Character.class).size() == 1);
		// A paused kana refuses touches.
		assertFalse(kana.onAreaTouched(DOWN, 0, 0));
		touch(item("Pause"));
		idle(1f);
		assertTrue(kana.getX() > x);
	}

	@Test
	public void aKanaPastTheRightEdgeEndsTheGame() {
		startGame("Hiragana");
		idle(8f);
		List<Character> onScreen = children(Character.class);
		// Cleared so the RevMob log checked later can only come from this game over.
		ShadowLog.clear();
		idle(1f);
		// Only works if the menu is back.
		touch(item("Katakana"));
		for (Character character : onScreen) {
			assertNull(character.getParent());
		}
		assertFalse(ShadowLog.getLogsForTag("RevMob").isEmpty());
		idle(2.1f);
		// The old kana stay gone; the new game has one of its own.
		assertEquals(1, children(Character.class).size());
	}
}
