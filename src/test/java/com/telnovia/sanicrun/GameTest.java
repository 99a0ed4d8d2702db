/*
 * Drives the one shared GameScreen through taps and rendered frames, and checks its clock, coins,
 * score, animations, music, buttons and viewport, plus the shifted image of a pressed
 * TextButtonWImage. Every test gets the same game opened in open(), so each first puts the screen
 * into a known state, through newRun or by clearing lists itself, instead of relying on what an
 * earlier test left.
 */
package com.telnovia.sanicrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of the running game, each done in one step on the render thread, with the game's
 * frames rendered there.
 */
public class GameTest extends GameHarness {
	@BeforeClass
	public static void open() throws Exception {
		// No saved file, so the game opens on the default settings, which SettingsTest shows as a
		// 0:10 clock and no money.
		startGame(null);
	}

	/** Abandons a run still going, empties the coins and animations, and plays with min:sec on the clock. */
	static void newRun(int min, int sec) {
		// Ends a run still going first; the animations that abandoning adds are cleared with the
		// rest just below.
		if (!screen.paused) {
			tap(screen.bt_end);
		}
		screen.listCoin.clear();
		screen.listAnim.clear();
		// Written before the tap because play copies them into the clock: newRun(0, 5) leaves
		// time_sec at 5.
		Settings.timeMin = min;
		Settings.time = sec;
		tap(screen.bt_play);
	}

	@Test
	public void playStartsARunThatCountsDownSpawnsCoinsAndScrolls() throws Exception {
		onRenderThread(() -> {
			newRun(0, 5);
			assertFalse(screen.paused);
			assertFalse(screen.bt_play.isVisible());
			assertTrue(screen.bt_end.isVisible());
			assertTrue(Assets.music_sanictheme.isPlaying());
			assertEquals(5, screen.time_sec);
			int bg1X = screen.bg1X;
			// At most 60 frames, so a clock that never ticks fails the assertion below instead of
			// looping forever.
			for (int i = 0; i < 60 && screen.time_sec == 5; i++) {
				frames(1);
			}
			assertEquals(4, screen.time_sec);
			// newRun emptied the list, so this one coin was spawned during the first second.
			assertEquals(1, screen.listCoin.size());
			assertNotEquals(bg1X, screen.bg1X);
			Set<Texture> looks = new HashSet<Texture>();
			Set<String> places = new HashSet<String>();
			// Over 20 frames sanic must show exactly the two running textures and move at least
			// once.
			for (int i = 0; i < 20; i++) {
				frames(1);
				looks.add(screen.sanic.getTexture());
				places.add(screen.sanic.getX() + "," + screen.sanic.getY());
			}
			assertEquals(new HashSet<Texture>(Arrays.asList(Assets.sanic1, Assets.sanic2)), looks);
			assertTrue(places.size() > 1);
		});
	}

	@Test
	public void aCoinTouchingSanicScoresAndOneLeavingTheScreenGoes() throws Exception {
		onRenderThread(() -> {
			// The run is ended, yet the three frames must still score and drop coins while
			// spawning none, leaving the list empty.
			if (!screen.paused) {
				tap(screen.bt_end);
			}
			screen.listCoin.clear();
			screen.sanic.setPosition(20, 20);
			int score = screen.score;
			// The first coin is placed to overlap sanic at 20,20; the second spans x from -95 to
			// -45, wholly off the left edge, so only the first earns its 100.
			for (int[] at : new int[][] {{100, 100}, {-95, 400}}) {
				Sprite coin = new Sprite(Assets.textureCoin1);
				coin.setBounds(at[0], at[1], 50, 50);
				screen.listCoin.add(coin);
			}
			frames(3);
			assertEquals(score + 100, screen.score);
			assertTrue(screen.listCoin.isEmpty());
		});
	}

	@Test
	public void theClockAtZeroWinsTheRun() throws Exception {
		onRenderThread(() -> {
			newRun(0, 1);
			int score = screen.score;
			platformCalls.clear();
			// From 0:01 the clock reaches zero within 60 frames, and the win ends the run paused
			// with a bonus of 500.
			for (int i = 0; i < 60 && !screen.paused; i++) {
				frames(1);
			}
			assertTrue(screen.paused);
			assertEquals(score + 500, screen.score);
			assertTrue(screen.bt_play.isVisible());
			assertFalse(screen.bt_end.isVisible());
			assertEquals(Assets.sanic4, screen.sanic.getTexture());
			assertFalse(Assets.music_sanictheme.isPlaying());
			assertTrue(Assets.music_snoopdog.isPlaying());
			assertEquals(2, screen.listAnim.stream().filter(boom -> boom.y == -50).count());
			assertEquals(Collections.singletonList("loadbigad"), platformCalls);
			// Kept to check after the animation ends, since libGDX sets a disposed texture's
			// handle to 0.
			Texture snoop = screen.listAnim.get(screen.listAnim.size() - 1).animation.getKeyFrame(0).getTexture();
			frames(1);
			// One frame after the win, the batch draws with a tint other than white.
			assertNotEquals(Color.WHITE, game.batch.getColor());
			frames(60);
			assertTrue(screen.listAnim.isEmpty());
			assertEquals("the finished animation's texture is disposed", 0, snoop.getTextureObjectHandle());
		});
	}

	@Test
	public void aFullMinuteRollsOverToSixtySecondsInsteadOfWinning() throws Exception {
		onRenderThread(() -> {
			// One minute and no seconds turns into 0:60 on the first frame, so the run goes on
			// instead of winning.
			newRun(1, 0);
			frames(1);
			assertFalse(screen.paused);
			assertEquals(0, screen.time_min);
			assertEquals(60, screen.time_sec);
		});
	}

	@Test
	public void abandonEndsTheRunWithNothing() throws Exception {
		onRenderThread(() -> {
			newRun(0, 10);
			frames(30);
			// A nonzero score makes the reset to 0 visible, and the clears leave only the
			// abandon's animations and calls to count.
			screen.score = 700;
			screen.listAnim.clear();
			platformCalls.clear();
			tap(screen.bt_end);
			assertTrue(screen.paused);
			assertTrue(screen.bt_play.isVisible());
			assertEquals(0, screen.score);
			assertEquals(Assets.sanic3, screen.sanic.getTexture());
			assertFalse(Assets.music_sanictheme.isPlaying());
			assertTrue(Assets.music_sad.isPlaying());
			assertEquals(1 + 6, screen.listAnim.size());
			assertEquals(Collections.singletonList("loadbigad"), platformCalls);
		});
	}

	@Test
	public void shopExplodesOnlyWhilePaused() throws Exception {
		onRenderThread(() -> {
			// While a run is going, the shop tap adds no animation; after ending the run and
			// clearing, it adds exactly one.
			newRun(0, 10);
			screen.listAnim.clear();
			tap(screen.bt_shop);
			assertTrue(screen.listAnim.isEmpty());
			tap(screen.bt_end);
			screen.listAnim.clear();
			tap(screen.bt_shop);
			assertEquals(1, screen.listAnim.size());
		});
	}

	@Test
	public void theStageKeepsTheVirtualScreenFittedOrStretched() throws Exception {
		onRenderThread(() -> {
			// Fitted by default: the 800-wide world keeps its scale in a 1000-wide window, centred
			// with (1000 - 800) / 2 = 100 pixels on each side.
			screen.resize(1000, 480);
			assertEquals(800, screen.stage.getViewport().getWorldWidth(), 0);
			assertEquals(100, screen.stage.getViewport().getScreenX());
			assertEquals(800, screen.stage.getViewport().getScreenWidth());
			// The flag is read when a GameScreen is built, so it is set only around this
			// constructor and reset for the tests that follow.
			Settings.adaptResolution = true;
			GameScreen stretched = new GameScreen(game);
			Settings.adaptResolution = false;
			stretched.resize(1000, 480);
			assertEquals(800, stretched.stage.getViewport().getWorldWidth(), 0);
			assertEquals(0, stretched.stage.getViewport().getScreenX());
			assertEquals(1000, stretched.stage.getViewport().getScreenWidth());
			stretched.dispose();
			// Puts the shared screen back to its launch size.
			screen.resize(800, 480);
		});
	}

	static boolean red(Pixmap shot, int x, int y) {
		// Opaque red in RGBA8888, the value Color.RED writes into the 1 by 1 pixmap.
		return shot.getPixel(x, y) == 0xff0000ff;
	}

	@Test
	public void textButtonWImageDrawsItsImageShiftedWhilePressed() throws Exception {
		onRenderThread(() -> {
			Pixmap red = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			red.setColor(Color.RED);
			red.fill();
			TextButtonStyle style = new TextButtonStyle();
			style.font = Assets.font_comicsansMD;
			// A 60 by 40 button at 100,100 with a red image and no text.
			TextButtonWImage button = new TextButtonWImage("", new Texture(red), style);
			button.setBounds(100, 100, 60, 40);
			Stage stage = new Stage(new ScreenViewport());
			stage.getViewport().update(800, 480, true);
			stage.addActor(button);
			for (boolean pressed : new boolean[] {false, true}) {
				if (pressed) {
					// Screen y grows downward, so 480 - 120 is stage y 120, inside the button
					// along with x 130; the touch stays held through the second draw.
					stage.touchDown(130, 480 - 120, 0, 0);
				}
				Gdx.gl.glClearColor(0, 0, 0, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
				stage.draw();
				// Read from GL without flipping, so pixmap row y matches stage y.
				Pixmap shot = ScreenUtils.getFrameBufferPixmap(0, 0, 800, 480);
				// Released, the image covers 105 to 134 on both axes; pressed, it sits one pixel
				// right and one pixel lower, from 106,104.
				int x = pressed ? 106 : 105;
				int y = pressed ? 104 : 105;
				assertTrue(red(shot, x, y) && red(shot, x + 29, y + 29));
				// None of the pixels just outside the square may be red, so the image is exactly
				// 30 by 30.
				assertFalse(red(shot, x - 1, y) || red(shot, x, y - 1) || red(shot, x + 30, y + 29) || red(shot, x + 29, y + 30));
			}
			stage.dispose();
		});
	}
}
