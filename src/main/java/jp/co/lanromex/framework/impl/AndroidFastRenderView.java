/*
 * Each run measures the seconds since the previous run, then updates and presents the current
 * screen into the frame buffer. It invalidates the view so that onDraw stretches the buffer over
 * the whole view, then posts itself again. resume must come first so that startTime is set and the
 * first delta is not measured from zero; pause drops the pending post, which stops the loop.
 */
package jp.co.lanromex.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

/**
 * Runs the game loop on the main thread's Handler and draws the frame buffer scaled onto itself.
 */
public class AndroidFastRenderView extends View implements Runnable {
	static final int FRAME_MILLIS = 16;

	AndroidGame game;
	Bitmap frameBuffer;
	Handler handler = new Handler(Looper.getMainLooper());
	Rect dstRect = new Rect();
	long startTime;

	public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
	}

	public void resume() {
		startTime = SystemClock.uptimeMillis();
		handler.post(this);
	}

	public void pause() {
		handler.removeCallbacks(this);
	}

	public void run() {
		long now = SystemClock.uptimeMillis();
		float deltaTime = (now - startTime) / 1000.0f;
		startTime = now;

		game.getCurrentScreen().update(deltaTime);
		game.getCurrentScreen().present(deltaTime);
		invalidate();
		// The 16 ms wait starts after this frame's work, and deltaTime measures the real gap
		// between frames.
		handler.postDelayed(this, FRAME_MILLIS);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		dstRect.set(0, 0, getWidth(), getHeight());
		canvas.drawBitmap(frameBuffer, null, dstRect, null);
	}
}
