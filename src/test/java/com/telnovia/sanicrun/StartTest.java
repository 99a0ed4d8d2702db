/*
 * Opens the game on a saved file with money 300, 7 seconds and 2 minutes, and checks the first
 * screen: paused at 2:07, score taken from money, menu buttons shown, end hidden, sanic1.
 */
package com.telnovia.sanicrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest extends GameHarness {
	@BeforeClass
	public static void open() throws Exception {
		startGame("false\n300\n7\n1\n0\n2\n");
	}

	@Test
	public void opensOnThePausedMenuWithTheSavedClockAndScore() throws Exception {
		onRenderThread(() -> {
			assertTrue(screen.paused);
			assertEquals(2, screen.time_min);
			assertEquals(7, screen.time_sec);
			assertEquals(300, screen.score);
			assertTrue(screen.bt_play.isVisible() && screen.bt_shop.isVisible() && screen.bt_quit.isVisible());
			assertFalse(screen.bt_end.isVisible());
			assertEquals(Assets.sanic1, screen.sanic.getTexture());
		});
		// Checked after the step: the harness records the landscape request through the platform.
		assertTrue(platformCalls.contains("landscape"));
	}
}
