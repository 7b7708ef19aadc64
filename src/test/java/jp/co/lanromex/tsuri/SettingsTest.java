/*
 * Settings lives in static fields, so each test sets them first. Seven scores must leave the five
 * largest in descending order, with 10 and 5 dropped. Loading from an app that has no saved file
 * must leave the defaults as they were.
 */
package jp.co.lanromex.tsuri;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.lanromex.framework.impl.AndroidFileIO;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void addScoreKeepsTheFiveBestInOrder() {
		Settings.highscores = new int[] { 0, 0, 0, 0, 0 };
		for (int score : new int[] { 50, 100, 70, 10, 30, 20, 5 })
			Settings.addScore(score);

		assertArrayEquals(new int[] { 100, 70, 50, 30, 20 }, Settings.highscores);
	}

	@Test
	public void firstStartWithNoFileKeepsTheDefaults() {
		Settings.soundEnabled = true;
		Settings.highscores = new int[] { 0, 0, 0, 0, 0 };
		Settings.load(new AndroidFileIO(RuntimeEnvironment.getApplication()));

		assertTrue(Settings.soundEnabled);
		assertArrayEquals(new int[] { 0, 0, 0, 0, 0 }, Settings.highscores);
	}
}
