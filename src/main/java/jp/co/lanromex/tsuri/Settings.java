/*
 * load and save use six text lines: the flag, then the five scores. Both swallow IOException, so
 * the game carries on with whatever is in memory.
 */
package jp.co.lanromex.tsuri;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import jp.co.lanromex.framework.FileIO;

/**
 * The sound flag and the five best scores, best first, kept in one file.
 */
public class Settings {
	public static boolean soundEnabled = true;
	public static int[] highscores = new int[] { 0, 0, 0, 0, 0 };
	static final String FILE = ".tsuri";

	public static void load(FileIO files) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				files.readFile(FILE)))) {
			// parseBoolean reads anything but "true" as false, an absent line included. A missing
			// or non-numeric score line throws NumberFormatException, which keeps the values
			// already read.
			soundEnabled = Boolean.parseBoolean(in.readLine());
			for (int i = 0; i < 5; i++) {
				highscores[i] = Integer.parseInt(in.readLine());
			}
		} catch (IOException | NumberFormatException e) {
			// No file yet, or not readable: the defaults stay.
		}
	}

	public static void save(FileIO files) {
		try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(
				files.writeFile(FILE)))) {
			out.write(Boolean.toString(soundEnabled));
			for (int i = 0; i < 5; i++) {
				out.write("\n" + highscores[i]);
			}
		} catch (IOException e) {
		}
	}

	public static void addScore(int score) {
		for (int i = 0; i < 5; i++) {
			// Ties go below the stored score. With 100, 70, 50, 0, 0 and a score of 60, i stops at
			// 2 and the tail shifts down: 100, 70, 60, 50, 0.
			if (highscores[i] < score) {
				for (int j = 4; j > i; j--)
					highscores[j] = highscores[j - 1];
				highscores[i] = score;
				break;
			}
		}
	}
}
