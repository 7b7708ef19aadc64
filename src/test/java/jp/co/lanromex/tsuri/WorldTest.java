/*
 * Each test starts a game to load the assets, then advances a fresh World in whole ticks. Each
 * scene is built by placing one fish at the hook and writing line, score, hit and needle fields
 * directly.
 */
package jp.co.lanromex.tsuri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** World's rules, ticked by hand in a started game (World plays the loaded sounds). */
@RunWith(RobolectricTestRunner.class)
public class WorldTest {
	World world;

	/** Replaces the school with one still fish of the kind, placed so that the next tick hooks it. */
	static Fish atHook(World world, int kind) {
		Fish fish;
		do {
			fish = new Fish();
		} while (fish.kind != kind);
		fish.lurks = false;
		fish.direction = Fish.RIGHT;
		fish.fishIncr = 0;
		// The fish is placed so that x + myData[0] equals lineX and y + myData[1] / 2 equals lineY
		// + 22.
		fish.x = world.fishingline.lineX - fish.myData[0];
		fish.y = world.fishingline.lineY + 22 - fish.myData[1] / 2;
		world.schoolFish.fishList.clear();
		world.schoolFish.fishList.add(fish);
		return fish;
	}

	void ticks(int n) {
		world.update(n * World.tick);
	}

	@Before
	public void start() {
		Play.start();
		world = new World();
		world.tickTime = World.tick / 2;
	}

	@Test
	public void hookedFishEscapesWhenLeft() {
		Fish fish = atHook(world, 2);
		ticks(1);
		assertEquals(1, world.hit);

		// Left alone for five more ticks, the hooked fish turns right and hit falls back to 0.
		ticks(5);
		assertEquals(Fish.RIGHT, fish.direction);
		assertEquals(0, world.hit);
	}

	@Test
	public void losingTheLineCostsANeedleThenEndsTheGame() {
		world.fishingline.lineY = 400;
		atHook(world, 1);
		ticks(1);
		// A steady -30 pull for seven ticks raises hit to 4; twenty more ticks cost a needle and
		// add no score.
		world.fishingline.lineDeltaY = -30;
		ticks(7);
		assertEquals(4, world.hit);
		ticks(20);
		assertEquals(2, world.needleNum);
		assertEquals(0, world.score);

		world.needleNum = 0;
		world.hit = 4;
		ticks(20);
		assertTrue(world.gameOver);
	}

	@Test
	public void yankRightAfterTheBiteCutsTheLine() {
		world.fishingline.lineY = 400;
		atHook(world, 1);
		ticks(1);
		// A single -250 jerk on the tick after the bite reaches hit 4 at once, and it also costs a
		// needle.
		world.fishingline.lineDeltaY = -250;
		ticks(1);
		assertEquals(4, world.hit);
		ticks(20);
		assertEquals(2, world.needleNum);
		assertEquals(0, world.hit);
	}

	@Test
	public void hookedFlatfishIsNotTakenOffTheHook() {
		world.fishingline.lineY = 400;
		Fish fish = atHook(world, 6);
		ticks(1);
		world.kareiCount = 10;
		world.fishingline.lineDeltaY = -8;
		ticks(15);
		assertTrue(world.schoolFish.fishList.contains(fish));
	}

	@Test
	public void scoreIsCappedAt9999() {
		world.score = 9990;
		atHook(world, 6);
		ticks(1);
		world.fishingline.lineDeltaY = -10;
		ticks(3);
		assertEquals(9999, world.score);
	}

	@Test
	public void turtleFrom501AndCrabFrom1001CutTheLine() {
		// At score 501 a bite activates the kame in state 0; at 1001 the next bite moves it to
		// state 1 and starts kameSnd.
		world.score = 501;
		atHook(world, 4);
		ticks(1);
		assertTrue(world.kameActive);
		assertEquals(0, world.kame.state);

		world.score = 1001;
		world.hit = 0;
		world.kame.direction = 0;
		atHook(world, 2);
		ticks(1);
		assertEquals(1, world.kame.state);
		assertTrue(Assets.kameSnd.isPlaying());

		world.hit = 0;
		world.schoolFish.fishList.clear();
		// Moving right from 40 left of and 20 above the hook, the kame reaches the line within one
		// tick: hit becomes 4 and kaniState becomes 1.
		world.kame.direction = Kame.RIGHT;
		world.kame.x = world.fishingline.lineX - 40;
		world.kame.y = world.fishingline.lineY - 20;
		ticks(1);
		assertEquals(4, world.hit);
		assertEquals(1, world.kame.kaniState);
	}
}
