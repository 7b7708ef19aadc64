/*
 * Keys arrive through onKey and wait in a list until getKeyEvents swaps in a fresh list, so each
 * event is returned once. Touches go to the handler, which registers itself as the view's touch
 * listener.
 */
package jp.co.lanromex.framework.impl;

import java.util.ArrayList;
import java.util.List;

import android.view.View;

import jp.co.lanromex.framework.Input;

/**
 * Touches through a MultiTouchHandler, keys through a key listener on the same view.
 */
public class AndroidInput implements Input, View.OnKeyListener {
	TouchHandler touchHandler;
	List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();

	public AndroidInput(View view, int width, int height) {
		touchHandler = new MultiTouchHandler(view, width, height);
		view.setOnKeyListener(this);
		// Only a focused view gets key events, so the view takes focus here.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		KeyEvent keyEvent = new KeyEvent();
		keyEvent.keyCode = keyCode;
		keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN
				? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
		keyEventsBuffer.add(keyEvent);
		// Returning false leaves the key unconsumed, so the system still handles it, Back
		// included.
		return false;
	}

	public List<TouchEvent> getTouchEvents() {
		return touchHandler.getTouchEvents();
	}

	public List<KeyEvent> getKeyEvents() {
		List<KeyEvent> keyEvents = keyEventsBuffer;
		keyEventsBuffer = new ArrayList<KeyEvent>();
		return keyEvents;
	}
}
