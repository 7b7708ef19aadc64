/*
 * Global holder for the game's images, sound effects and looped music, read by screens as static
 * fields. The fields start as null and must be filled before a screen that uses them is built.
 * GameScreen copies several of these pixmaps into arrays when it is constructed, so loading them
 * later does not reach those arrays.
 */
package jp.co.lanromex.tsuri;

import jp.co.lanromex.framework.Music;
import jp.co.lanromex.framework.Pixmap;
import jp.co.lanromex.framework.Sound;

public class Assets {
	public static Pixmap mainMenu;
	public static Pixmap needle;
	public static Pixmap needleL;
	public static Pixmap numbers;
	public static Pixmap boy1;
	public static Pixmap boy2;
	public static Pixmap boy3;
	public static Pixmap boy4;
	public static Pixmap fish1;
	public static Pixmap fish2;
	public static Pixmap fish3;
	public static Pixmap fish4;
	public static Pixmap fish5;
	public static Pixmap fish6;
	public static Pixmap fish6score;
	public static Pixmap fishhit;
	public static Pixmap kame;
	public static Pixmap kameHit;
	public static Pixmap kani;
	public static Pixmap kanichoki;
	public static Pixmap fishfly;
	public static Pixmap background;
	public static Pixmap buttons;
	public static Pixmap points;
	public static Pixmap pause;
	public static Pixmap gameOver;

	public static Sound cut;
	public static Sound hit;
	public static Sound push;
	public static Sound wind;
	public static Sound puku;
	public static Sound slowboil;
	public static Sound swordswn;
	public static Sound lodup;
	public static Sound karei;
	public static Sound kanicut;

	/**
	 * The single Music asset; GameScreen and Kame stop it and start it again around pausing and
	 * the kame leaving the screen.
	 */
	public static Music kameSnd;

}
