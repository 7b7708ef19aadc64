/*
 * Drawing surface of fixed width and height that clears and draws pixels, lines, rectangles and
 * pixmaps. It can use a source rectangle to copy one region of a pixmap, such as a single
 * sprite-sheet frame.
 */
package jp.co.lanromex.framework;

public interface Graphics {
	static public enum PixmapFormat {
		ARGB8888, ARGB4444, RGB565
	}

	Pixmap newPixmap(String filename, PixmapFormat format);

	void clear(int color);

	void drawPixel(int x, int y, int color);

	void drawLine(int x, int y, int x2, int y2, int color);

	void drawRect(int x, int y, int width, int height, int color);

	void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
			int srcWidth, int srcHeight);

	void drawPixmap(Pixmap pixmap, int x, int y);

	int getWidth();

	int getHeight();

}
