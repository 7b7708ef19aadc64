/*
 * Short sound effect played at a given volume; dispose releases it.
 */
package jp.co.lanromex.framework;

public interface Sound {
	void play(float volume);

	void dispose();

}
