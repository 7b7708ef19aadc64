/*
 * Moves the hook by its current delta on each advance, clamping x to 10–471 and y to 116–700.
 */
package jp.co.lanromex.tsuri;

public class FishingLine {

	public int lineX = 160;
	public int lineY = 116 + 23;
	public int lineDeltaX = 0;
	public int lineDeltaY = 0;

	public void advance() {
		lineX += lineDeltaX;
		if (lineX < 10)
			lineX = 10;
		if (lineX > 471)
			lineX = 471;
		
		lineY += lineDeltaY;
		if (lineY < 116)
			lineY = 116;
		if (lineY > 700)
			lineY = 700;
	}
}
