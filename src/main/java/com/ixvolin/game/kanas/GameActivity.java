/*
 * Hosts the game in AndEngine. It lays out the render surface with a bottom banner ad, starts
 * RevMob with one full-screen ad kept in a static field, and fixes a 480 × 800 portrait camera
 * with music and sound enabled. Startup loads splash resources, shows the splash scene, then runs
 * a one-shot 3-second timer that loads game resources, builds the game scenes and switches to the
 * main menu. SceneManager's background music follows pause and resume.
 */
package com.ixvolin.game.kanas;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.revmob.RevMob;
import com.revmob.ads.fullscreen.RevMobFullscreen;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {
	public static final String REVMOB_APP_ID = "YOUR_REVMOB_APP_ID";
	public static RevMob revmob;
	public static RevListenner revListenner = new RevListenner();
	public static RevMobFullscreen fullscreen;
	protected Camera mCamera;
	private SceneManager sceneManager;
	private AdView adView;

	@Override
	protected void onSetContentView() {
		this.adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		this.adView.refreshDrawableState();
		this.adView.setVisibility(AdView.VISIBLE);
		final AdRequest request = new AdRequest();
		this.adView.loadAd(request);
		// This override builds the whole layout, so it must also create the render surface and set
		// the engine as its renderer.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) BaseGameActivity.createSurfaceViewLayoutParams());
		// A FrameLayout stacks its children, so wrap-content with bottom and centre gravity lays
		// the banner over the bottom of the game view.
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL);
		// start up revmob and create the fullscreen ad we will use during the
		// game
		revmob = RevMob.start(this, REVMOB_APP_ID);
		fullscreen = revmob.createFullscreen(this, revListenner);
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(this.adView, adViewLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		mCamera = new Camera(0, 0, ConstantsValue.CAMERA_WIDTH,
				ConstantsValue.CAMERA_HEIGHT);
		EngineOptions en = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						ConstantsValue.CAMERA_WIDTH,
						ConstantsValue.CAMERA_HEIGHT), mCamera);
		en.getAudioOptions().setNeedsMusic(true);
		en.getAudioOptions().setNeedsSound(true);
		return en;
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		sceneManager = new SceneManager(GameActivity.this, mEngine, mCamera);
		// Only splash assets load here; game assets load later in the timer set up in
		// onPopulateScene.
		sceneManager.loadSplashSceneResources();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		pOnCreateSceneCallback.onCreateSceneFinished(sceneManager
				.createSplashScene());
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		mEngine.registerUpdateHandler(new TimerHandler(3f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						// Unregistering at once makes the timer fire only once.
						mEngine.unregisterUpdateHandler(pTimerHandler);
						sceneManager.loadGameSceneResources();
						sceneManager.createGameScenes();
						sceneManager.setCurrentScene(SceneManager.SceneType.MAINMENU);
					}
				}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The null check covers a resume or pause before bgm has been set.
		if (SceneManager.bgm != null) {
			SceneManager.bgm.play();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (SceneManager.bgm != null) {
			SceneManager.bgm.pause();
		}
	}

	@Override
	protected void onDestroy() {
		this.adView.destroy();
		super.onDestroy();
		// Once the game has loaded, the process is ended outright after the activity is destroyed.
		if (isGameLoaded()) {
			System.exit(0);
		}
	}

	@Override
	public void onBackPressed() {
	}
}
