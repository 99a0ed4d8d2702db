/*
 * Taps quit on a game opened with no saved settings, waits for the window to close, then checks
 * the file written on the way out: the score of 1200 saved as money among the defaults, and read
 * back by load.
 */
package com.telnovia.sanicrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.Display;

public class QuitTest extends GameHarness {
	@BeforeClass
	public static void open() throws Exception {
		startGame(null);
	}

	@Test
	public void quitSavesTheScoreAsMoneyAndStops() throws Exception {
		onRenderThread(() -> {
			screen.score = 1200;
			tap(screen.bt_quit);
		});
		// Quit stops the application, so this waits on the test thread, at most 200 times 50 ms.
		for (int i = 0; i < 200 && Display.isCreated(); i++) {
			Thread.sleep(50);
		}
		assertFalse(Display.isCreated());
		assertEquals(Arrays.asList("false", "1200", "10", "1", "0", "0"), Files.readAllLines(Paths.get(Settings.file)));
		Settings.money = 0;
		Settings.load();
		assertEquals(1200, Settings.money);
	}
}
