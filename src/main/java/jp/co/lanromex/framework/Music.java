/*
 * Music track with play, pause, stop, looping and volume controls; dispose releases it.
 */
package jp.co.lanromex.framework;

public interface Music {
	void play();

	void stop();

	void pause();

	void setLooping(boolean looping);

	void setVolume(float volume);

	boolean isPlaying();

	boolean isStopped();

	boolean isLooping();

	void dispose();

}
