package com.holidaystudios.tools;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.awt.image.BufferedImage;
import java.io.InputStream;

/**
 * Replacement for the GIF loader the game calls, which no registry serves. The decoding is done
 * by animated-gif-lib; each frame becomes a texture region of an Animation at the GIF's delay.
 */
public class GifDecoder {
	/**
	 * playMode is the ordinal of the Animation.PlayMode to play the frames in.
	 */
	public static Animation loadGIFAnimation(int playMode, InputStream is) {
		com.madgag.gif.fmsware.GifDecoder decoder = new com.madgag.gif.fmsware.GifDecoder();
		decoder.read(is);
		Array<TextureRegion> frames = new Array<TextureRegion>();
		for (int i = 0; i < decoder.getFrameCount(); i++) {
			BufferedImage image = decoder.getFrame(i);
			int w = image.getWidth();
			int h = image.getHeight();
			int[] argb = image.getRGB(0, 0, w, h, null, 0, w);
			Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
			for (int p = 0; p < argb.length; p++) {
				pixmap.drawPixel(p % w, p / w, (argb[p] << 8) | (argb[p] >>> 24));
			}
			frames.add(new TextureRegion(new Texture(pixmap)));
			pixmap.dispose();
		}
		return new Animation(decoder.getDelay(0) / 1000f, frames, Animation.PlayMode.values()[playMode]);
	}
}
