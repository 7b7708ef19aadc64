/*
 * Loads every bitmap and sound into the static Assets fields in one update call, reads saved
 * settings, then hands control to the main menu. Nothing is drawn while loading, so present and
 * the lifecycle hooks stay empty. TsuriGame returns this screen as its start screen, so the loads
 * run on the first frame of the game.
 */
package jp.co.lanromex.tsuri;

import jp.co.lanromex.framework.Game;
import jp.co.lanromex.framework.Graphics;
import jp.co.lanromex.framework.Graphics.PixmapFormat;
import jp.co.lanromex.framework.Screen;

public class LoadingScreen extends Screen {
	public LoadingScreen(Game game) {
		super(game);
	}

	/**
	 * The whole body runs on the first frame, and setScreen at the end replaces this screen, so
	 * the loads are never repeated. Every later screen reads these Assets fields directly, so all
	 * of them must be assigned before the switch.
	 */
	public void update(float deltaTime) {
		Graphics g = game.getGraphics();
		
		// The background uses RGB565, which has no alpha channel; every sprite below uses
		// ARGB4444, which keeps alpha for transparent edges.
		Assets.background = g.newPixmap("background.png", PixmapFormat.RGB565);
		Assets.mainMenu = g.newPixmap("mainmenu.png", PixmapFormat.ARGB4444);
		Assets.buttons = g.newPixmap("buttons.png", PixmapFormat.ARGB4444);
		Assets.numbers = g.newPixmap("numbers.png", PixmapFormat.ARGB4444);
		Assets.pause = g.newPixmap("pause.png", PixmapFormat.ARGB4444);
		Assets.gameOver = g.newPixmap("gameover.png", PixmapFormat.ARGB4444);
		
		Assets.points = g.newPixmap("points.png", PixmapFormat.ARGB4444);
		
		Assets.fish1 = g.newPixmap("fish1.png", PixmapFormat.ARGB4444);
		Assets.fish2 = g.newPixmap("fish2.png", PixmapFormat.ARGB4444);
		Assets.fish3 = g.newPixmap("fish3.png", PixmapFormat.ARGB4444);
		Assets.fish4 = g.newPixmap("fish4.png", PixmapFormat.ARGB4444);
		Assets.fish5 = g.newPixmap("fish5.png", PixmapFormat.ARGB4444);
		Assets.fish6 = g.newPixmap("fish6.png", PixmapFormat.ARGB4444);
		Assets.fishhit = g.newPixmap("fishhit.png", PixmapFormat.ARGB4444);
		Assets.fishfly = g.newPixmap("fishfly.png", PixmapFormat.ARGB4444);
		Assets.fish6score = g.newPixmap("fish6score.png", PixmapFormat.ARGB4444);
		Assets.kame = g.newPixmap("kame.png", PixmapFormat.ARGB4444);
		Assets.kameHit = g.newPixmap("kameHit.png", PixmapFormat.ARGB4444);
		Assets.kani = g.newPixmap("kani.png", PixmapFormat.ARGB4444);
		Assets.kanichoki = g.newPixmap("kanichoki.png", PixmapFormat.ARGB4444);
		Assets.needle = g.newPixmap("needle.png", PixmapFormat.ARGB4444);
		Assets.needleL = g.newPixmap("needleL.png", PixmapFormat.ARGB4444);
		Assets.boy1 = g.newPixmap("boy1.png", PixmapFormat.ARGB4444);
		Assets.boy2 = g.newPixmap("boy2.png", PixmapFormat.ARGB4444);
		Assets.boy3 = g.newPixmap("boy3.png", PixmapFormat.ARGB4444);
		Assets.boy4 = g.newPixmap("boy4.png", PixmapFormat.ARGB4444);
		
		// Short effects are loaded as Sound objects that are played per call. Only kame.mp3 is
		// loaded as Music, which World sets to loop at volume 0.3.
		Assets.push = game.getAudio().newSound("push.ogg");
	    Assets.hit = game.getAudio().newSound("hit.ogg");
	    Assets.wind = game.getAudio().newSound("wind.ogg");
	    Assets.puku = game.getAudio().newSound("puku.ogg");
	    Assets.cut = game.getAudio().newSound("cut.ogg");
	    Assets.kanicut = game.getAudio().newSound("kanicut.ogg");
	    Assets.lodup = game.getAudio().newSound("lodup.ogg");
	    Assets.karei = game.getAudio().newSound("karei.ogg");
	    Assets.swordswn = game.getAudio().newSound("swordswn.ogg");
	    Assets.slowboil = game.getAudio().newSound("slowboil.ogg");
	    
	    Assets.kameSnd = game.getAudio().newMusic("kame.mp3");
		
		// Settings load before the menu is built, so the menu's sound button and toggle show the
		// saved soundEnabled value from its first frame.
		Settings.load(game.getFileIO());
		game.setScreen(new MainMenuScreen(game));
	}

	public void present(float deltaTime) {

	}

	public void pause() {

	}

	public void resume() {

	}

	public void dispose() {

	}
}
