/*
 * Draws a text button with a square image at its left edge, sized to the button's height minus 10;
 * while pressed and enabled, the image shifts one unit right and one unit down.
 */
package com.telnovia.sanicrun;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class TextButtonWImage extends TextButton {

    Texture gif;
    TextureRegion img;

    public TextButtonWImage(String text, Texture pimage, TextButtonStyle style) {
            super(text, style);
            img = new TextureRegion(pimage);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            if (isPressed() && !isDisabled()) {
                batch.draw(img, 6 + getX(), 4+ getY(), this.getHeight()-10, this.getHeight()-10);
            } else {
                batch.draw(img, getX() + 5, 5 +getY(), this.getHeight()-10, this.getHeight()-10);
            }
    }


    public TextureRegion getImg() {
			return img;
	}

    
	/**
	 * Wraps the whole texture in a new region, while the overload below stores a given region as
	 * it is.
	 */
	public void setImg(Texture img) {
			this.img = new TextureRegion(img);
	}

    
	public void setImg(TextureRegion img) {
			this.img = img;
	}

    

}
