/*
 * Hands the game byte streams that the caller must close.
 */
package jp.co.lanromex.framework.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import android.content.Context;

import jp.co.lanromex.framework.FileIO;

/**
 * Assets through the AssetManager; files in the app's own files directory.
 */
public class AndroidFileIO implements FileIO {
	Context context;

	public AndroidFileIO(Context context) {
		this.context = context;
	}

	public InputStream readAsset(String fileName) throws IOException {
		return context.getAssets().open(fileName);
	}

	public InputStream readFile(String fileName) throws IOException {
		// Throws FileNotFoundException, an IOException, when the file has never been written,
		// which Settings.load treats as a first start.
		return context.openFileInput(fileName);
	}

	public OutputStream writeFile(String fileName) throws IOException {
		// MODE_PRIVATE without append replaces the whole file on every open.
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}
}
