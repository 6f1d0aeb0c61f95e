/*
 * Drives the real GameActivity under Robolectric through Play: each test launches it, taps it and
 * calls Game.calc on the test thread. The draw loop is tested with a GameDrawThread that paints
 * into a bitmap. Every test launches a fresh activity, and Play clears the purchase state first,
 * so the tests do not depend on one another.
 */
package com.hz.game.penguin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.droidhen.api.scoreclient.ui.ScoreClientManager;
import com.droidhen.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.hz.game.penguin.Game.GameStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;

/**
 * The start, the draw loop and the rounds, played as the launcher starts the game.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	@Test
	public void startWaitsFullScreenForTheFirstTap() throws Exception {
		GameActivity activity = Play.launch();
		assertNotEquals(0, activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEquals(GameStatus.WaitStart, Play.game(activity).status());
		assertEquals(View.GONE, activity.findViewById(R.id.gameover_pannel).getVisibility());
		// A typeface other than the default shows that the custom font reached the score view.
		assertNotEquals(Typeface.DEFAULT, ((TextView) activity.findViewById(R.id.score)).getTypeface());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void drawThreadScalesTheLogicalScreenToTheSurface() throws Exception {
		GameActivity activity = Play.launch();
		// The bitmap is twice the logical screen size, so each expected point below is doubled.
		Bitmap surface = Bitmap.createBitmap(960, 640, Bitmap.Config.ARGB_8888);
		// The proxy answers lockCanvas with a canvas on that bitmap and every other call with
		// null, so the thread draws into the bitmap.
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(surface) : null);
		GameDrawThread thread = new GameDrawThread(activity, holder, Play.game(activity));
		thread.setWidthHeight(960, 640);
		thread.start();
		// 200 ms of real time lets the thread draw; interrupt and join then stop it before any
		// pixel is read.
		Thread.sleep(200);
		thread.interrupt();
		thread.join();
		// Twice the logical size: the penguin on its ledge, the bear beside it, the power bar.
		assertEquals(colour(activity, R.drawable.penguin), surface.getPixel(2 * 400, 2 * 170));
		assertEquals(colour(activity, R.drawable.bear), surface.getPixel(2 * 440, 2 * 240));
		assertEquals(colour(activity, R.drawable.power_bar), surface.getPixel(2 * 100, 2 * 11));
	}

	/**
	 * Takes the drawable's top-left pixel as its colour.
	 */
	private static int colour(GameActivity activity, int drawable) {
		return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(0, 0);
	}

	@Test
	public void surfaceCallbacksStartAndStopTheDrawThread() throws Exception {
		GameActivity activity = Play.launch();
		SurfaceHolder holder = ((GameView) activity.findViewById(R.id.game_area)).getHolder();
		// The tap starts the jump, so power can rise while the draw thread runs.
		Play.tap(activity);
		for (SurfaceHolder.Callback callback : shadowOf((GameView) activity.findViewById(R.id.game_area))
				.getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
			Thread.sleep(300);
			callback.surfaceDestroyed(holder);
		}
		// Power above 0 shows that frames ran while the surface lived, and the same value 150 ms
		// later shows that surfaceDestroyed stopped them.
		int power = Play.game(activity).getPower();
		assertTrue(power > 0);
		Thread.sleep(150);
		assertEquals(power, Play.game(activity).getPower());
	}

	@Test
	public void wellTimedSwingShowsTheDistanceOnThePanel() throws Exception {
		GameActivity activity = Play.launch();
		// These tests take a swing after 15 frames as a well-timed hit.
		Play.round(activity, 15);
		assertTrue(Play.score(activity) > 0);
		StringBuilder panel = new StringBuilder("Game-over panel:");
		for (int id : new int[] { R.id.score, R.id.share, R.id.submit, R.id.more, R.id.retry, R.id.ad_area }) {
			TextView view = activity.findViewById(id);
			assertEquals(View.VISIBLE, view.getVisibility());
			panel.append(" [").append(view.getText()).append(']');
		}
		System.out.println(panel);
		// The local score list holds the score, a tab and an empty name, because nothing was
		// submitted.
		assertEquals(Play.score(activity) + "\t", ScoreClientManagerSingleton.getInstance()
				.getScores(ScoreClientManager.LOCAL, 0).get(0));
		// Without a purchase, the instant retry button stays hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.instant_retry).getVisibility());
	}

	@Test
	public void swingTooEarlyOrTooLateScoresZero() throws Exception {
		GameActivity early = Play.launch();
		// 12 frames is too early and 18 is too late; the early round also records no hit.
		assertEquals("Score: 0", Play.round(early, 12));
		assertFalse(Play.game(early).isHitSuccess());
		assertEquals("Score: 0", Play.round(Play.launch(), 18));
	}

	@Test
	public void noSwingEndsWithZeroAndLaterTapsAreIgnored() throws Exception {
		GameActivity activity = Play.launch();
		assertEquals("Score: 0", Play.round(activity, -1));
		// A tap after the round has ended still moves Game to AfterSwing, but the penguin has
		// already ended and is never hit.
		Play.tap(activity);
		Play.frames(activity, 5);
		assertEquals(GameStatus.AfterSwing, Play.game(activity).status());
		assertFalse(Play.game(activity).isHitSuccess());
	}

	@Test
	public void greaterPowerGoesFurther() throws Exception {
		GameActivity weak = Play.launch();
		Play.round(weak, 13);
		GameActivity strong = Play.launch();
		Play.round(strong, 17);
		// The later swing has charged more power and goes further.
		assertTrue(Play.game(weak).getPower() < Play.game(strong).getPower());
		assertTrue(Play.score(weak) < Play.score(strong));
	}
}
