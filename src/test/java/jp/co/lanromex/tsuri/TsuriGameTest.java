/*
 * Native graphics mode lets tests read real pixel colours. Tests act through taps, drags and
 * looper time, plus direct writes to world fields to reach a state quickly. Several call
 * Play.start a second time to check what the first game saved, since start resets the static
 * settings.
 */
package jp.co.lanromex.tsuri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import jp.co.lanromex.tsuri.GameScreen.GameState;

/**
 * The game played on TsuriGame as Robolectric starts it: menu rows are released at
 * (200, 110) and (200, 180), the bottom-left button at (30, 690).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TsuriGameTest {
	/**
	 * A release on the first menu row starts a game; the cast fails if any other screen follows.
	 */
	static GameScreen play(TsuriGame game) {
		Play.tap(game, 200, 110);
		return (GameScreen) game.getCurrentScreen();
	}

	@Test
	public void soundButtonTogglesSoundAndItsColour() {
		TsuriGame game = Play.start().get();
		// With sound on the button shows more green than red; with sound off, more red than green.
		assertTrue(Color.green(Play.pixel(game, 20, 670)) > Color.red(Play.pixel(game, 20, 670)));

		Play.tap(game, 30, 690);
		assertFalse(Settings.soundEnabled);
		assertTrue(Color.red(Play.pixel(game, 20, 670)) > Color.green(Play.pixel(game, 20, 670)));

		Play.tap(game, 30, 690);
		assertTrue(Settings.soundEnabled);
	}

	@Test
	public void releaseOutsideEveryButtonChangesNothing() {
		TsuriGame game = Play.start().get();
		Play.tap(game, 240, 500);

		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
		assertTrue(Settings.soundEnabled);
	}

	@Test
	public void fishingDragMovesTheHookAndAHookedFishPulledUpScores() {
		TsuriGame game = Play.start().get();
		World world = play(game).world;
		Fish fish = WorldTest.atHook(world, 1);
		Play.idle(150);
		assertEquals(0, fish.direction);

		Play.touch(game, MotionEvent.ACTION_DOWN, 240, 400);
		// A 50-pixel upward drag sets the vertical delta to -10. 500 ms of frames then pull the
		// line to its top limit of 116, where the fish is taken and its score added.
		Play.touch(game, MotionEvent.ACTION_MOVE, 240, 350);
		Play.idle(500);

		assertEquals(-10, world.fishingline.lineDeltaY);
		assertEquals(116, world.fishingline.lineY);
		assertEquals(fish.myscore, world.score);
		assertFalse(world.schoolFish.fishList.contains(fish));
	}

	@Test
	public void pauseResumesAndReturnsToTheMenu() {
		ActivityController<TsuriGame> activity = Play.start();
		TsuriGame game = activity.get();
		GameScreen screen = play(game);

		Play.tap(game, 30, 690);
		assertEquals(GameState.Paused, screen.state);
		Play.tap(game, 200, 110);
		assertEquals(GameState.Running, screen.state);

		// The activity's own pause must pause the running game too; after resume, a release at
		// (200, 190) must lead to the main menu.
		activity.pause();
		assertEquals(GameState.Paused, screen.state);
		activity.resume();
		Play.tap(game, 200, 190);
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
	}

	@Test
	public void gameOverSavesTheScoreOnceAndReturnsToTheMenu() {
		ActivityController<TsuriGame> activity = Play.start();
		TsuriGame game = activity.get();
		GameScreen screen = play(game);
		// No needles and a hit of 4 end the game, as WorldTest shows; 2500 ms gives the loop time
		// to get there.
		screen.world.score = 120;
		screen.world.needleNum = 0;
		screen.world.hit = 4;
		Play.idle(2500);
		assertEquals(GameState.GameOver, screen.state);
		// A pause and resume during game over must not record the score twice, so afterwards only
		// the first slot holds 120.
		activity.pause();
		activity.resume();

		Play.tap(game, 240, 300);
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
		// Play.start zeroes the scores first, so 120 can only come back from what the first game
		// saved.
		Play.start();
		assertEquals(120, Settings.highscores[0]);
		assertEquals(0, Settings.highscores[1]);
	}

	@Test
	public void highscoresListTheScoresAndGoBack() {
		TsuriGame game = Play.start().get();
		// Added before the screen opens, because HighscoreScreen copies the scores into its lines
		// when it is built.
		Settings.addScore(120);
		Play.tap(game, 200, 180);
		HighscoreScreen screen = (HighscoreScreen) game.getCurrentScreen();
		assertEquals("1. 120", screen.lines[0]);
		assertEquals("2. 0", screen.lines[1]);

		Play.tap(game, 30, 690);
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
	}

	@Test
	public void soundSettingIsReadBackAtTheNextStart() {
		ActivityController<TsuriGame> activity = Play.start();
		Play.tap(activity.get(), 30, 690);
		activity.pause();

		Play.start();
		assertFalse(Settings.soundEnabled);
	}

	/** Pauses a game that has a moving crab and resumes it, which restarts the turtle track. */
	static void resumeWithCrab(TsuriGame game) {
		World world = play(game).world;
		world.kame = new Kame();
		world.kame.state = 1;
		world.kameActive = true;
		Play.tap(game, 30, 690);
		Play.tap(game, 200, 110);
	}

	@Test
	public void soundPlaysOnlyWhileItIsOn() {
		TsuriGame game = Play.start().get();
		List<?> played = ReflectionHelpers.getField(
				shadowOf((android.media.SoundPool) ReflectionHelpers.getField(game.getAudio(), "soundPool")),
				"playedSounds");
		Play.tap(game, 30, 690);
		resumeWithCrab(game);
		assertTrue(played.isEmpty());
		assertFalse(Assets.kameSnd.isPlaying());

		// With sound still off, the game is paused and left for the menu without a sound. The
		// sound button there turns sound on and plays once, and resumeWithCrab then adds three
		// more plays.
		Play.tap(game, 30, 690);
		Play.tap(game, 200, 190);
		Play.tap(game, 30, 690);
		assertEquals(1, played.size());
		resumeWithCrab(game);
		assertEquals(4, played.size());
		assertTrue(Assets.kameSnd.isPlaying());
	}
}
