/*
 * Sends one pointer through down, move, up and cancel on a 240x400 view standing for a 480x800
 * buffer. It checks the pointer's down state, that each action becomes one event of the expected
 * type with doubled coordinates, and that a second drain comes back empty.
 */
package jp.co.lanromex.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.lanromex.framework.Input.TouchEvent;

@RunWith(RobolectricTestRunner.class)
public class MultiTouchHandlerTest {
	@Test
	public void motionEventsBecomeScaledTouchEvents() {
		View view = new View(RuntimeEnvironment.getApplication());
		// layout gives the unattached view the size that onTouch divides by.
		view.layout(0, 0, 240, 400);
		MultiTouchHandler handler = new MultiTouchHandler(view, 480, 800);
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL };
		for (int i = 0; i < actions.length; i++) {
			// Event i is at (10 + i, 20 + i), so the expected buffer coordinates are 20 + 2i and
			// 40 + 2i.
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 10 + i, 20 + i, 0));
			if (i == 0)
				assertTrue(handler.isTouchDown(0));
		}
		assertFalse(handler.isTouchDown(0));

		List<TouchEvent> events = handler.getTouchEvents();
		int[] types = { TouchEvent.TOUCH_DOWN, TouchEvent.TOUCH_DRAGGED,
				TouchEvent.TOUCH_UP, TouchEvent.TOUCH_UP };
		for (int i = 0; i < types.length; i++) {
			assertEquals(types[i], events.get(i).type);
			assertEquals(20 + 2 * i, events.get(i).x);
			assertEquals(40 + 2 * i, events.get(i).y);
		}
		assertTrue(handler.getTouchEvents().isEmpty());
	}
}
