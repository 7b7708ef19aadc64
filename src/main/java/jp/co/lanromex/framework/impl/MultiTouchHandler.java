/*
 * Runs as the view's touch listener. Screens drain the buffer with getTouchEvents, which swaps in
 * a new list so each event is returned once. A down or up yields one event for the pointer that
 * changed, while a move yields one drag event for every pointer on the screen.
 */
package jp.co.lanromex.framework.impl;

import java.util.ArrayList;
import java.util.List;

import android.view.MotionEvent;
import android.view.View;

import jp.co.lanromex.framework.Input.TouchEvent;

/**
 * Keeps down, x and y per pointer and turns MotionEvents into TouchEvents, scaled from view to
 * frame-buffer coordinates.
 */
public class MultiTouchHandler implements TouchHandler {
	static final int MAX_TOUCHPOINTS = 10;

	boolean[] isTouched = new boolean[MAX_TOUCHPOINTS];
	int[] touchX = new int[MAX_TOUCHPOINTS];
	int[] touchY = new int[MAX_TOUCHPOINTS];
	List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	int width;
	int height;

	public MultiTouchHandler(View view, int width, int height) {
		view.setOnTouchListener(this);
		this.width = width;
		this.height = height;
	}

	public boolean onTouch(View v, MotionEvent event) {
		// The ratio is frame-buffer size over view size: with a 240-wide view and a 480-wide
		// buffer, x 10 becomes 20. The int cast truncates.
		float scaleX = (float) width / v.getWidth();
		float scaleY = (float) height / v.getHeight();
		int action = event.getActionMasked();
		int first = event.getActionIndex();
		int last = first;
		int type;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			type = TouchEvent.TOUCH_DRAGGED;
			first = 0;
			last = event.getPointerCount() - 1;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		// Cancel counts as a release, so a gesture the system takes away leaves no pointer marked
		// down.
		case MotionEvent.ACTION_CANCEL:
			type = TouchEvent.TOUCH_UP;
			break;
		default:
			return true;
		}
		for (int i = first; i <= last; i++) {
			int pointer = event.getPointerId(i);
			// Ids of 10 or more are skipped, because the state arrays hold ten slots.
			if (pointer >= MAX_TOUCHPOINTS)
				continue;
			TouchEvent touchEvent = new TouchEvent();
			touchEvent.type = type;
			touchEvent.x = touchX[pointer] = (int) (event.getX(i) * scaleX);
			touchEvent.y = touchY[pointer] = (int) (event.getY(i) * scaleY);
			isTouched[pointer] = type != TouchEvent.TOUCH_UP;
			touchEventsBuffer.add(touchEvent);
		}
		return true;
	}

	public boolean isTouchDown(int pointer) {
		// pointer must be 0 to 9, or the array access throws.
		return isTouched[pointer];
	}

	public int getTouchX(int pointer) {
		return touchX[pointer];
	}

	public int getTouchY(int pointer) {
		return touchY[pointer];
	}

	public List<TouchEvent> getTouchEvents() {
		List<TouchEvent> touchEvents = touchEventsBuffer;
		touchEventsBuffer = new ArrayList<TouchEvent>();
		return touchEvents;
	}
}
