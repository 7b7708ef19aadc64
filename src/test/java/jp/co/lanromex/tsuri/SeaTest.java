/*
 * Checks that 300 additions never leave more than one kind-6 fish in a school. It also checks that
 * a single advance clamps the line to x 10..471 and y 116..700, whatever deltas it is given.
 */
package jp.co.lanromex.tsuri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules of the school and the line, which need no Android host. */
public class SeaTest {
	@Test
	public void schoolHoldsAtMostOneFlatfish() {
		SchoolFish school = new SchoolFish();
		for (int i = 0; i < 300; i++) {
			school.addFish();
			assertTrue(school.fishList.stream().filter(fish -> fish.kind == 6).count() <= 1);
		}
	}

	@Test
	public void lineIsClampedToTheWater() {
		FishingLine line = new FishingLine();
		line.lineDeltaX = -500;
		line.lineDeltaY = -500;
		line.advance();
		assertEquals(10, line.lineX);
		assertEquals(116, line.lineY);

		line.lineDeltaX = 1000;
		line.lineDeltaY = 1000;
		line.advance();
		assertEquals(471, line.lineX);
		assertEquals(700, line.lineY);
	}
}
