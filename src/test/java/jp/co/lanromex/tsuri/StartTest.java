/*
 * After start and 100 ms of looper time, the main menu must be current and three sample assets
 * must be loaded.
 */
package jp.co.lanromex.tsuri;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startLoadsEverythingIntoTheMainMenu() {
		TsuriGame game = Play.start().get();
		Play.idle(100);

		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
		assertTrue(Assets.boy4 != null && Assets.slowboil != null && Assets.kameSnd != null);
	}
}
