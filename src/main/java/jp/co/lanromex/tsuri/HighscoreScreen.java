/*
 * The lines are built once in the constructor, so a score added while this screen is open does not
 * show. update throws key events away and returns to the main menu on the first release over the
 * back button, which present draws at the bottom left.
 */
package jp.co.lanromex.tsuri;

import java.util.List;

import jp.co.lanromex.framework.Game;
import jp.co.lanromex.framework.Graphics;
import jp.co.lanromex.framework.Input.TouchEvent;
import jp.co.lanromex.framework.Screen;

public class HighscoreScreen extends Screen {
	String lines[] = new String[5];

	public HighscoreScreen(Game game) {
		super(game);
		for (int i = 0; i < 5; i++) {
			lines[i] = "" + (i + 1) + ". " + Settings.highscores[i];
		}
	}

	public void update(float deltaTime) {
		Graphics g = game.getGraphics();
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				// The button's area is x below 64 and y strictly between 661 and 725 on the
				// 800-high buffer, where the 64-pixel button is drawn at y 661.
				if (event.x < 64 && event.y > g.getHeight() - 64 - 75
						&& event.y < g.getHeight() - 75) {
					if (Settings.soundEnabled)
						Assets.push.play(1);
					game.setScreen(new MainMenuScreen(game));
					return;
				}
			}
		}
	}

	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.background, 0, 0);

		int y = 168;
		for (int i = 0; i < 5; i++) {
			GameScreen.drawText(g, lines[i], 80, y);
			y += 50;
		}

		g.drawPixmap(Assets.buttons, 0, g.getHeight() - 64 - 75, 0, 64, 64, 64);
	}

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
	}
}
