/*
 * Shows the title menu and turns taps into screen changes: update reads touch-up events and either
 * toggles sound or switches to the game or high-score screen. present draws a fixed scene with six
 * animated fish. The animation advances once per present call, not by elapsed time, and settings
 * are saved whenever the screen pauses.
 */
package jp.co.lanromex.tsuri;

import java.util.List;

import android.graphics.Color;

import jp.co.lanromex.framework.Game;
import jp.co.lanromex.framework.Graphics;
import jp.co.lanromex.framework.Input.TouchEvent;
import jp.co.lanromex.framework.Screen;

public class MainMenuScreen extends Screen {
	/**
	 * Each row holds screen x, screen y, source x, source y, width and height of a region in
	 * fish6score; present adds 64 to source x for frame 1.
	 */
	private int[][] fPos;
	private int animCount;
	private int animFrame;
	
	public MainMenuScreen(Game game) {
		super(game);
		fPos = new int[][]{
			{ 80, 288, 0, 0, 64, 28 },
			{ 270, 286, 0, 28, 64, 34 },
			{ 80, 352, 0, 62, 64, 40 },
			{ 272, 346, 0, 102, 64, 41 },
			{ 80, 420, 0, 143, 64, 30 },
			{ 272, 410, 0, 173, 64, 50 }
		};
		// Starting at -1 means the first present raises it to 0 and picks frame 0.
		animCount = -1;
		animFrame = 0;
	}

	public void update(float deltaTime) {
		Graphics g = game.getGraphics();
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// The key event list is fetched and ignored.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_UP) {
				// This tests the same 64-pixel square that present draws the sound button in, 139
				// pixels above the bottom. push plays after the flip, so only switching sound on
				// is heard.
				if (inBounds(event, 0, g.getHeight() - 64 - 75, 64, 64)) {
					Settings.soundEnabled = !Settings.soundEnabled;
					if (Settings.soundEnabled)
					    Assets.push.play(1);
				}
				if (inBounds(event, 80, 80, 320, 72) 
						) {
					game.setScreen(new GameScreen(game));
					if (Settings.soundEnabled)
						Assets.push.play(1);
					// Returning stops event handling once this screen has been replaced.
					return;
				}
				if (inBounds(event, 80, 144, 320, 72) 
						) {
					game.setScreen(new HighscoreScreen(game));
					if (Settings.soundEnabled)
						Assets.push.play(1);
					return;
				}
			}
		}
	}

	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		// The strict comparisons shrink the area by a pixel on each side: for x 0 and width 64,
		// only event.x 1 to 62 counts.
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.background, 0, 0);
		g.drawPixmap(Assets.boy1, 195, 0);
		g.drawPixmap(Assets.mainMenu, 80, 80);
		
		g.drawPixmap(Assets.points, 144, 272);
		g.drawLine(199, 25, 160, 116, Color.BLACK);
		g.drawLine(160, 116, 160, 139, Color.WHITE);
		g.drawPixmap(Assets.needle, 153, 139, 21, 0, 21, 24);
		
		// Frame 0 shows for counts 0 to 9 and frame 1 for counts 10 to 21, then the count goes
		// back to -1, giving a 22-call cycle.
		animCount++;
		if (animCount == 0) {
			animFrame = 0;
		} else if (animCount == 10) {
			animFrame = 1;
		} else if (animCount > 20) {
			animCount = -1;
		}
		
		for (int i=0; i<6; i++) {
			g.drawPixmap(Assets.fish6score, fPos[i][0], fPos[i][1], fPos[i][2] + (animFrame * 64), fPos[i][3], fPos[i][4], fPos[i][5]);
		}

		// The button sheet holds the sound-on icon at source x 0 and the sound-off icon at source
		// x 64.
		if (Settings.soundEnabled)
			g.drawPixmap(Assets.buttons, 0, g.getHeight() - 64 - 75, 0, 0, 64, 64);
		else
			g.drawPixmap(Assets.buttons, 0, g.getHeight() - 64 - 75, 64, 0, 64, 64);

	}

	public void pause() {
		Settings.save(game.getFileIO());
	}

	public void resume() {
	}

	public void dispose() {
	}
}
