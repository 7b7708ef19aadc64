/*
 * Android entry class whose start screen is LoadingScreen.
 */
package jp.co.lanromex.tsuri;

import jp.co.lanromex.framework.Screen;
import jp.co.lanromex.framework.impl.AndroidGame;

public class TsuriGame extends AndroidGame {

	public Screen getStartScreen() {
		return new LoadingScreen(this);
	}
}
