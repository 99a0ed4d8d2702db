package com.telnovia.sanicrun;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The game itself. Its screens draw with batch on a virtual screen of width by height, and reach
 * the backend through platform.
 */
public class MainClass extends Game {

	public int width = 800;
	public int height = 480;
	public ActionResolver platform;
	public SpriteBatch batch;

	public MainClass(ActionResolver pplatform) {
		platform = pplatform;
	}

	@Override
	public void create() {
		batch = new SpriteBatch();
		// Settings first: GameScreen reads Settings.money in its constructor.
		Settings.load();
		Assets.load();
		setScreen(new GameScreen(this));
	}

	@Override
	public void dispose() {
		super.dispose();
		batch.dispose();
	}
}
