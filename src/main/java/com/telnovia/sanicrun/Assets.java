/*
 * Holds every font, music track, sound and texture as static fields that load() fills once from
 * internal asset paths; the game screen reads these fields directly and plays audio through the
 * small helpers below. load() must run before any field is read, since each field is null until
 * then. The game screen compares the sanic and coin textures by reference, so each must be loaded
 * exactly once.
 */
package com.telnovia.sanicrun;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Assets {

	
	
	public static BitmapFont font_comicsansHD;
	public static BitmapFont font_comicsansMD;
	public static BitmapFont font_digital;

	
	
	
	public static Music music_snoopdog;
	public static Music music_sanictheme;
	public static Music music_sad;
	
	public static Sound sound_coin;
	public static Sound sound_boom;

	
	
	public static Texture rainbow;
	public static Texture background;

	public static Texture bt_play;
	public static Texture bt_abandon;
	
	public static Texture bt_shop;
	public static Texture bt_quit;
	
	
	public static Texture sanic1;
	
	public static Texture sanic2;
	
	public static Texture sanic4;
	
	public static Texture sanic3;

	
	
	
	public static Texture textureCoin1;
	public static Texture textureCoin2;
	public static Texture textureCoin3;
	public static Texture textureCoin4;
	

	
	/**
	 * Reads from the bundled internal files, and each call creates a new GPU texture that stays in
	 * memory until it is disposed.
	 */
	public static Texture loadTexture ( String texFile) {
	return new Texture(Gdx.files.internal(texFile));
	}


	public static void load(){
		//Sounds
		music_sad = Gdx.audio.newMusic(Gdx.files.internal("sfx/sadmusic.mp3"));
		music_sad.setLooping(true);
		music_sanictheme = Gdx.audio.newMusic(Gdx.files.internal("sfx/sanictheme.mp3"));
		music_sanictheme.setLooping(true);
		// The theme plays at 15% volume, and the other tracks keep their default volume.
		music_sanictheme.setVolume(0.15f);
		music_snoopdog = Gdx.audio.newMusic(Gdx.files.internal("sfx/snoopdog.mp3"));
		music_snoopdog.setLooping(true);
		
		// Short effects are loaded as Sound so that copies can overlap, while the tracks above are
		// streamed as Music.
		sound_boom = Gdx.audio.newSound(Gdx.files.internal("sfx/boom.mp3"));
		sound_coin = Gdx.audio.newSound(Gdx.files.internal("sfx/coin.mp3"));


		
		//Fonts
		font_comicsansHD = new BitmapFont(Gdx.files.internal("fonts/comicsansHD.fnt"));
		font_comicsansMD = new BitmapFont(Gdx.files.internal("fonts/comicsansMD.fnt"));
		font_digital = new BitmapFont(Gdx.files.internal("fonts/digital.fnt"));
		

		
		//Buttons
		bt_abandon = loadTexture("ui/abandon.png");
		bt_play = loadTexture("ui/play.png");
	    bt_quit = loadTexture("ui/quit.png");

	    
	    bt_shop = loadTexture("ui/shop.png");
	    
	    
	    
	    //Coins
	    textureCoin1 = loadTexture("gfx/ring/ring1.png");
	    textureCoin2 = loadTexture("gfx/ring/ring2.png");
	    textureCoin3 = loadTexture("gfx/ring/ring3.png");
	    textureCoin4 = loadTexture("gfx/ring/ring4.png");
	    
	    
	    
	    //BG
	    background = loadTexture("gfx/background.png");
	    rainbow = loadTexture("gfx/rainbow.png");
	    
	    
	    
	    //Sanics
	    sanic1 = loadTexture("gfx/sanic/sanic1.png");
	    sanic2 = loadTexture("gfx/sanic/sanic2.png");
	    sanic3 = loadTexture("gfx/sanic/sanic3.png");
	    sanic4 = loadTexture("gfx/sanic/sanic4.png");
	    
	    
	    
	    
	
	}

    /**
     * Sets looping again even for tracks that load() already set to loop, so any Music passed in
     * repeats until it is stopped.
     */
    public static void playMusic (Music music){
		music.setLooping(true);
		music.play();
	} 
    public static void playSound (Sound sound){
	sound.play();
	}
    /**
     * The volume is in the 0 to 1 range that libGDX uses for sounds.
     */
    public static void playSoundLow (Sound sound, float volume){
	sound.play(volume);
	}

    
    
    
}
