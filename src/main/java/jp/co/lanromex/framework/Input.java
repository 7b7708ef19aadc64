/*
 * Plain mutable event records that screens read; each type field holds one of its class's
 * constants.
 */
package jp.co.lanromex.framework;

import java.util.List;

/**
 * Touch and key events; each getter returns the events that came in since its last call.
 */
public interface Input {
	public static class KeyEvent {
		public static final int KEY_DOWN = 0;
		public static final int KEY_UP = 1;

		public int type;
		public int keyCode;
	}

	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		/**
		 * In the implementation shown these are frame-buffer pixels, not view pixels, once
		 * MultiTouchHandler has scaled them.
		 */
		public int x, y;
	}

	List<TouchEvent> getTouchEvents();

	List<KeyEvent> getKeyEvents();

}
