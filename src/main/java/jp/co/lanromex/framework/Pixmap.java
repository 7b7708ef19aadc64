/*
 * Loaded image with its size and pixel format; dispose releases it.
 */
package jp.co.lanromex.framework;

public interface Pixmap {

	int getWidth();

	int getHeight();

	Graphics.PixmapFormat getFormat();

	void dispose();
}
