/*
 * Pairs a decoded Bitmap with the format that was asked for. AndroidGraphics draws the bitmap
 * field directly, and dispose frees its pixels, after which the pixmap must not be drawn.
 */
package jp.co.lanromex.framework.impl;

import android.graphics.Bitmap;

import jp.co.lanromex.framework.Graphics.PixmapFormat;
import jp.co.lanromex.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
	Bitmap bitmap;
	PixmapFormat format;

	public AndroidPixmap(Bitmap bitmap, PixmapFormat format) {
		this.bitmap = bitmap;
		this.format = format;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public PixmapFormat getFormat() {
		return format;
	}

	public void dispose() {
		bitmap.recycle();
	}
}
