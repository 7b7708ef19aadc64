/*
 * Opens byte streams for bundled assets, and for reading or writing named files; each call can
 * throw IOException.
 */
package jp.co.lanromex.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
	public InputStream readAsset(String filename) throws IOException;
	public InputStream readFile(String filename) throws IOException;
	public OutputStream writeFile(String filename) throws IOException;

}
