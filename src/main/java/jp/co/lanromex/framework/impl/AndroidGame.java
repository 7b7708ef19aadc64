/*
 * onCreate builds every subsystem once around one shared frame buffer. Graphics draws into it, the
 * render view shows it, and input scales touches to its size. The activity lifecycle forwards
 * pause and resume to both the render loop and the current screen, and setScreen replaces the
 * current screen.
 */
package jp.co.lanromex.framework.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import jp.co.lanromex.framework.Audio;
import jp.co.lanromex.framework.FileIO;
import jp.co.lanromex.framework.Game;
import jp.co.lanromex.framework.Graphics;
import jp.co.lanromex.framework.Input;
import jp.co.lanromex.framework.Screen;

/**
 * The activity a game extends: it draws into a 480x800 frame buffer and runs the current screen.
 */
public abstract class AndroidGame extends Activity implements Game {
	AndroidFastRenderView renderView;
	Graphics graphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// RGB_565 has no alpha channel; onDraw stretches these fixed pixels to whatever size the
		// view has.
		Bitmap frameBuffer = Bitmap.createBitmap(480, 800, Bitmap.Config.RGB_565);
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		input = new AndroidInput(renderView, frameBuffer.getWidth(), frameBuffer.getHeight());
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume() {
		super.onResume();
		screen.resume();
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The loop stops first, so no frame runs on a paused screen.
		renderView.pause();
		screen.pause();
		if (isFinishing())
			screen.dispose();
	}

	public Input getInput() {
		return input;
	}

	public FileIO getFileIO() {
		return fileIO;
	}

	public Graphics getGraphics() {
		return graphics;
	}

	public Audio getAudio() {
		return audio;
	}

	public void setScreen(Screen screen) {
		this.screen.pause();
		this.screen.dispose();
		this.screen = screen;
		screen.resume();
		// A zero-length update runs before the new screen's first frame.
		screen.update(0);
	}

	public Screen getCurrentScreen() {
		return screen;
	}
}
