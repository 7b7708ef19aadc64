/*
 * Gives screens audio, input, file and graphics services, and switches the current screen.
 */
package jp.co.lanromex.framework;

public interface Game {
	Audio getAudio();

	Input getInput();

	FileIO getFileIO();

	Graphics getGraphics();

	void setScreen(Screen screen);

	Screen getCurrentScreen();

	Screen getStartScreen();

}
