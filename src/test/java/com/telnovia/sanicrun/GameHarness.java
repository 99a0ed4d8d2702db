package com.telnovia.sanicrun;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telnovia.sanicrun.desktop.DesktopActionResolver;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;

/**
 * Opens the game as the desktop launcher does, in a window under Xvfb, with the platform calls
 * recorded. Surefire gives each test class a JVM of its own, as LWJGL has one display a process.
 */
public abstract class GameHarness {
	static MainClass game;
	static GameScreen screen;
	static final List<String> platformCalls = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * Leaves savedSettings, or no file when null, as the settings saved in the working folder,
	 * then opens the game and waits for its screen.
	 */
	static void startGame(String savedSettings) throws Exception {
		new File(Settings.file).delete();
		if (savedSettings != null) {
			Files.write(Paths.get(Settings.file), savedSettings.getBytes("UTF-8"));
		}
		game = new MainClass(new DesktopActionResolver() {
			@Override
			public void loadbigad() {
				platformCalls.add("loadbigad");
			}

			@Override
			public void SetOrientation(String orientation) {
				platformCalls.add(orientation);
			}
		});
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = game.width;
		config.height = game.height;
		config.forceExit = false;
		new LwjglApplication(game, config);
		for (int i = 0; i < 400 && !(game.getScreen() instanceof GameScreen); i++) {
			Thread.sleep(50);
		}
		screen = (GameScreen) game.getScreen();
		onRenderThread(() -> { });
	}

	/** Ends the application before the JVM does, which would otherwise crash under LWJGL. */
	@AfterClass
	public static void stopGame() {
		((LwjglApplication) Gdx.app).stop();
	}

	/** Runs r on the render thread between two frames, and throws here what it threw. */
	static void onRenderThread(final Runnable r) throws Exception {
		final Throwable[] thrown = new Throwable[1];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				r.run();
			} catch (Throwable t) {
				thrown[0] = t;
			}
			done.countDown();
		});
		assertTrue("the render thread ran the step", done.await(30, TimeUnit.SECONDS));
		if (thrown[0] instanceof Error) throw (Error) thrown[0];
		if (thrown[0] != null) throw new Exception(thrown[0]);
	}

	/** Presses and releases the pointer on the middle of the actor, as a player's tap does. */
	static void tap(Actor actor) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		actor.getStage().stageToScreenCoordinates(p);
		actor.getStage().touchDown((int) p.x, (int) p.y, 0, 0);
		actor.getStage().touchUp((int) p.x, (int) p.y, 0, 0);
	}

	/** Renders n frames of the game, as the application loop does. */
	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			game.render();
		}
	}
}
