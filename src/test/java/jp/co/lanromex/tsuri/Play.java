/*
 * start zeroes the static Settings, which outlive each test, before building a fresh activity
 * through create, start and resume. touch converts frame-buffer points to view pixels and then
 * runs the main looper for 20 ms, enough for at least one 16 ms frame to consume the event.
 */
package jp.co.lanromex.tsuri;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Arrays;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts TsuriGame as a new process would, touches its content view in frame-buffer coordinates
 * and lets the main looper, and so the game loop, run.
 */
class Play {
	static ActivityController<TsuriGame> start() {
		Settings.soundEnabled = true;
		Arrays.fill(Settings.highscores, 0);
		// Robolectric decodes no media: the host tells the MediaPlayer what each source holds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		return Robolectric.buildActivity(TsuriGame.class).setup();
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static View view(TsuriGame game) {
		return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void touch(TsuriGame game, int action, int x, int y) {
		View view = view(game);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				(x + 0.5f) * view.getWidth() / 480, (y + 0.5f) * view.getHeight() / 800, 0));
		idle(20);
	}

	static void tap(TsuriGame game, int x, int y) {
		touch(game, MotionEvent.ACTION_DOWN, x, y);
		touch(game, MotionEvent.ACTION_UP, x, y);
	}

	/** The colour that the content view shows at a frame-buffer point. */
	static int pixel(TsuriGame game, int x, int y) {
		View view = view(game);
		// The whole view is drawn into an ARGB bitmap, which is then sampled at the view pixel
		// that the frame-buffer point maps to.
		Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shown));
		return shown.getPixel(x * view.getWidth() / 480, y * view.getHeight() / 800);
	}
}
