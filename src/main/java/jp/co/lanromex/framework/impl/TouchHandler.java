/*
 * Android touch listener that reports per-pointer down state and coordinates, and hands out
 * buffered touch events.
 */
package jp.co.lanromex.framework.impl;

import android.view.View;

import java.util.List;

import jp.co.lanromex.framework.Input;

public interface TouchHandler extends View.OnTouchListener {
	boolean isTouchDown(int pointer);

	int getTouchX(int pointer);

	int getTouchY(int pointer);

	List<Input.TouchEvent> getTouchEvents();

}
