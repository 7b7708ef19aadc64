/*
 * Creates music tracks and sound effects from file names.
 */
package jp.co.lanromex.framework;

public interface Audio {
	Music newMusic(String filename);

	Sound newSound(String filename);

}
