/*
 * Starts the game in a desktop LWJGL window sized from the game's virtual screen, 800 by 480, with
 * platform calls going to the desktop resolver.
 */
package com.telnovia.sanicrun.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.telnovia.sanicrun.MainClass;

public class DesktopLauncher {
	public static void main(String[] arg) {
		MainClass game = new MainClass(new DesktopActionResolver());
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = game.width;
		config.height = game.height;
		new LwjglApplication(game, config);
	}
}
