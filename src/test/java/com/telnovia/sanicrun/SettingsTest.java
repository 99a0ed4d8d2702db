/*
 * Checks Settings.load and save against the settings file in the working folder, one value per
 * line: defaults when no file exists, the saved values when one does, and a partial load when a
 * line fails to parse.
 */
package com.telnovia.sanicrun;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

public class SettingsTest {
	@BeforeClass
	public static void files() {
		// No application runs in this class, so the files module is set up alone for load and
		// save.
		Gdx.files = new LwjglFiles();
	}

	static void set(boolean adaptResolution, int money, int time, int speedMultiplier, int hatLevel, int timeMin) {
		Settings.adaptResolution = adaptResolution;
		Settings.money = money;
		Settings.time = time;
		Settings.speedMultiplier = speedMultiplier;
		Settings.hatLevel = hatLevel;
		Settings.timeMin = timeMin;
	}

	/**
	 * The order matches the file's lines, as in QuitTest: adaptResolution, money, time,
	 * speedMultiplier, hatLevel, timeMin.
	 */
	static void assertSettings(String expected) {
		assertEquals(expected, Settings.adaptResolution + " " + Settings.money + " " + Settings.time + " "
				+ Settings.speedMultiplier + " " + Settings.hatLevel + " " + Settings.timeMin);
	}

	static void saved(String text) throws IOException {
		Files.write(Paths.get(Settings.file), text.getBytes("UTF-8"));
	}

	@Test
	public void loadPrefersTheSavedFileAndFallsBackToTheBundledOne() throws IOException {
		new File(Settings.file).delete();
		set(true, 5, 5, 5, 5, 5);
		Settings.load();
		assertSettings("false 0 10 1 0 0");
		saved("true\n300\n20\n2\n3\n1\n");
		Settings.load();
		assertSettings("true 300 20 2 3 1");
	}

	@Test
	public void aMalformedLineKeepsWhatWasParsedBeforeIt() throws IOException {
		// "ten" fails on the third line, so the first two values come from the file and the last
		// four keep what set gave them.
		saved("true\n300\nten\n2\n3\n1\n");
		set(false, 0, 10, 1, 0, 0);
		Settings.load();
		assertSettings("true 300 10 1 0 0");
	}

	@Test
	public void saveThenLoadGivesTheValuesBack() {
		set(true, 1234, 45, 3, 2, 5);
		Settings.save();
		set(false, 0, 0, 0, 0, 0);
		Settings.load();
		assertSettings("true 1234 45 3 2 5");
	}
}
