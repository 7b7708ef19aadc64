/*
 * Every call draws into the shared frame buffer through one Canvas, and nothing appears until the
 * render view copies the buffer. One Paint and two Rects are reused by all calls, so calls must
 * not overlap.
 */
package jp.co.lanromex.framework.impl;

import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import jp.co.lanromex.framework.Graphics;
import jp.co.lanromex.framework.Pixmap;

/**
 * Draws on the frame buffer's Canvas.
 */
public class AndroidGraphics implements Graphics {
	AssetManager assets;
	Bitmap frameBuffer;
	Canvas canvas;
	Paint paint = new Paint();
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
	}

	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Any format other than RGB565 or ARGB4444 decodes as ARGB_8888; the config is only a
		// preference that the decoder may override.
		if (format == PixmapFormat.RGB565)
			options.inPreferredConfig = Config.RGB_565;
		else if (format == PixmapFormat.ARGB4444)
			options.inPreferredConfig = Config.ARGB_4444;
		else
			options.inPreferredConfig = Config.ARGB_8888;

		Bitmap bitmap = null;
		try (InputStream in = assets.open(fileName)) {
			bitmap = BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
		}
		// A null bitmap covers two cases: a missing asset, whose IOException is ignored above, and
		// data that cannot be decoded. Both raise the same error.
		if (bitmap == null)
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		return new AndroidPixmap(bitmap, format);
	}

	public void clear(int color) {
		canvas.drawColor(color);
	}

	public void drawPixel(int x, int y, int color) {
		paint.setColor(color);
		canvas.drawPoint(x, y, paint);
	}

	public void drawLine(int x, int y, int x2, int y2, int color) {
		paint.setColor(color);
		canvas.drawLine(x, y, x2, y2, paint);
	}

	public void drawRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		// Right and bottom edges are exclusive: x 10 with width 5 fills columns 10 to 14.
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
			int srcWidth, int srcHeight) {
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		// The destination gets the source's size, so nothing is scaled: source (0, 64, 64, 64)
		// drawn at (0, 661) copies rows 64..127 to rows 661..724.
		dstRect.set(x, y, x + srcWidth, y + srcHeight);
		// Only AndroidPixmap works here; any other Pixmap throws ClassCastException.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
	}

	public void drawPixmap(Pixmap pixmap, int x, int y) {
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
	}

	public int getWidth() {
		return frameBuffer.getWidth();
	}

	public int getHeight() {
		return frameBuffer.getHeight();
	}
}
