/*
 * Runs the whole game on one screen: a scrolling background, a countdown clock, a jittering
 * character, and rings that spawn and scroll left to be collected. Play, abandon, shop and quit
 * buttons live on a scene2d stage drawn over the shared batch. Their listeners flip the paused
 * flag, which gates scrolling, ticking, spawning and character movement. Each render calls
 * update() then draw(), and the frame counter timepassed acts as the tick that times the clock,
 * the spawns and the sprite swaps. When the clock reaches 00:00, win() is called, and abandoning
 * calls gameover(); both pause the game, swap the character texture and queue GIF animations that
 * draw() frees once they finish.
 */
package com.telnovia.sanicrun;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.holidaystudios.tools.GifDecoder;

import java.util.ArrayList;
import java.util.Random;

public class GameScreen extends ScreenAdapter
{ 

	/**
	 * Starts true, so nothing scrolls or counts down until Play is pressed; win() and gameover()
	 * set it back to true.
	 */
	boolean paused = true;
	
	
	
	int time_sec = 0;
	int time_min = 0;
	/**
	 * Starts from the saved money and is written back to Settings.money only when Quit is pressed.
	 */
	int score = 0;
	
	
	/**
	 * Two copies of the background leapfrog each other to scroll without end, and bg2X starts one
	 * texture width to the right.
	 */
	int bg1X = 0;
	int bg2X = 0;
	
	ArrayList<Sprite> listCoin = new ArrayList<Sprite>();
	ArrayList<Boom> listAnim = new ArrayList<Boom>();

	/**
	 * Frame counter that is 0 on the very first frame and then cycles from 1 to 60; the value 60
	 * fires the clock tick and a ring spawn, and other fixed values drive the sprite swaps.
	 */
	int timepassed = 0;
	/**
	 * One clock is shared by every queued animation, so resetting it in explode() or win()
	 * restarts all queued animations together.
	 */
	float animTime = 0;
	/**
	 * Ring frame index from 0 to 3, shared by the HUD icon and every ring on screen.
	 */
	int scoreAnimCoin = 0;

	
	
	
	MainClass mainClass;
	Stage stage;
	ImageButton bt_quit;
	ImageButton bt_shop;
	ImageButton bt_play;
	ImageButton bt_end;

	
	
	
	Sprite sanic;

	
	public GameScreen(final MainClass pmc)
	{
	mainClass = pmc;
	
	// Requests a windowed mode at the main class's size in landscape orientation, and the stage
	// below is sized to the same dimensions.
	Gdx.graphics.setVSync(true);
	Gdx.graphics.setDisplayMode(mainClass.width, mainClass.height, false);
	mainClass.platform.SetOrientation("landscape");
	// Stretch fills the window and distorts the aspect ratio, while fit keeps the aspect ratio and
	// letterboxes.
	if (Settings.adaptResolution) {
		stage = new Stage(new ScalingViewport(Scaling.stretch, mainClass.width, mainClass.height));
	} else {
		stage = new Stage(new ScalingViewport(Scaling.fit, mainClass.width, mainClass.height));
	}

	score = Settings.money;
	
	bt_quit = new ImageButton(new TextureRegionDrawable( new TextureRegion( Assets.bt_quit )) );
	bt_quit.setSize(100, 50);
	// Buttons are placed in viewport units counted from the bottom-left corner; for example, Quit
	// sits 110 units left of the right edge and 85 units up.
	bt_quit.setPosition(mainClass.width-100-10, 85);
	stage.addActor(bt_quit);
	bt_quit.addListener( new ClickListener () {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
    		explode((int)(bt_quit.getX()), (int)bt_quit.getY());

    		//Save here
    		Settings.money = score;
    		Settings.save();
    		// Disposed once this frame is drawn: exit() stops the loop before the next one.
    		Gdx.app.postRunnable(() -> dispose());
    		Gdx.app.exit();
        }
    });
	
	bt_shop = new ImageButton(new TextureRegionDrawable( new TextureRegion( Assets.bt_shop )) );
	bt_shop.setSize(100, 50);
	bt_shop.setPosition(mainClass.width-200-20, 85);
	stage.addActor(bt_shop);
	bt_shop.addListener( new ClickListener () {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            // A shop click only shows the explosion, and only while the game is paused.
            if (paused) {
        		explode((int)(bt_shop.getX()), (int)bt_shop.getY());
            }
        }
    });

	bt_play = new ImageButton(new TextureRegionDrawable( new TextureRegion( Assets.bt_play )) );
	bt_play.setSize(210, 75);
	bt_play.setPosition(mainClass.width-210-10, 10);
	stage.addActor(bt_play);
	bt_play.addListener( new ClickListener () {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
    		explode((int)(bt_play.getX()), (int)bt_play.getY());
    		paused = false;
    		bt_play.setVisible(false);
    		bt_end.setVisible(true);
    		Assets.music_sad.stop();
    		Assets.music_snoopdog.stop();
    		Assets.playMusic(Assets.music_sanictheme);
            // Each round restarts from the saved time, so a round after a win or a game over
            // begins again with the full countdown.
            time_sec = Settings.time;
            time_min = Settings.timeMin;
        }
    });
	bt_end = new ImageButton(new TextureRegionDrawable( new TextureRegion( Assets.bt_abandon )) );
	bt_end.setVisible(false);
	bt_end.setSize(100, 50);
	bt_end.setPosition(mainClass.width-150-10, 20);	
	stage.addActor(bt_end);
	bt_end.addListener( new ClickListener () {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
    		explode((int)(bt_end.getX()), (int)bt_end.getY());
            gameover();
        }
    });
	
	bg2X = Assets.background.getWidth();
	
	sanic = new Sprite(Assets.sanic1);
	sanic.setSize(300, 300);
	sanic.setPosition(20, 20);
	time_sec = Settings.time;
	time_min = Settings.timeMin;
		
	}
	
	
	
	/**
	 * Plays the boom sound and decodes a fresh explosion GIF on every call, drawing it 100 units
	 * below and to the left of (px, py); draw() later frees its frame textures.
	 */
	protected void explode(int px, int py) {
		Assets.playSound(Assets.sound_boom);
		System.out.println("anim reloaded");
		animTime = 0;
		Animation tempAnim = GifDecoder.loadGIFAnimation(1, Gdx.files.internal("gfx/explosion/explosion.gif").read());
		listAnim.add(new Boom(tempAnim, px - 100, py - 100));
	}




	@Override
	public void render (float delta){
		// Frames with a negative delta are skipped, and the counter wraps after drawing, so draw()
		// sees 60 once per cycle.
		if (delta >= 0){
		update();
		draw();
        if (timepassed >= 60){
            timepassed = 0;
        }
        timepassed ++;

		}
	}
	
	
	
	
	/**
	 * Reapplies the stage camera to the shared batch each frame, so batch drawing and stage actors
	 * use the same coordinates, and keeps the stage as the input processor.
	 */
	private void update(){
	    stage.getCamera().update();
	    mainClass.batch.setProjectionMatrix(stage.getCamera().combined);
	    Gdx.input.setInputProcessor(stage);
	}
	
	


	private void draw() {
		GL20 gl = Gdx.gl;
        gl.glClearColor(0, 0, 0, 0);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);   
        animTime += Gdx.graphics.getDeltaTime();


    	mainClass.batch.enableBlending();
    	mainClass.batch.begin();
	    // While the clock reads 00:00, as it does after a win, the batch is tinted a new random
	    // colour each frame.
	    if (time_min + time_sec == 0) {
	    	mainClass.batch.setColor(new Color(new Random().nextFloat(), new Random().nextFloat(), new Random().nextFloat(), 1f));
	    } else {
	    	mainClass.batch.setColor(Color.WHITE);
	    }
	    
	    drawBG();
	    drawGameHUD();
	    drawSprites();
        
        mainClass.batch.end();
	    // Ending the batch first flushes the world layer so the buttons draw on top of it; the
	    // batch is begun again afterwards for the overlay and the animations.
	    stage.act();
	    stage.draw(); 
	    mainClass.batch.begin();
	    
   // Paused with time left means the game is before the first round or after a game over, so the
   // instruction panel is shown.
   if (paused && time_min + time_sec > 0) {

	    	// The negative offset leaves only the background's top-right 550 by 110 area visible
	    	// at the bottom-left corner, as a panel behind the text.
	    	mainClass.batch.draw(Assets.background, - Assets.background.getWidth() + 550, -Assets.background.getHeight() + 110);
	    	   	Assets.font_comicsansMD.setColor(Color.RED);
	    	   	Assets.font_comicsansMD.setScale(0.65f);
	    	   	Assets.font_comicsansMD.draw(mainClass.batch, "Spam the screen for run so fast !!", 10, 50);
	    	   	Assets.font_comicsansMD.draw(mainClass.batch, "if u no run u die", 10, 100);

    	} 
		// Finished animations are dropped from the list with their decoded textures; the others
		// draw their frame at animTime.
		for (int t = 0; t < listAnim.size(); t++) {
			if (!listAnim.get(t).animation.isAnimationFinished(animTime)) {
				mainClass.batch.draw(listAnim.get(t).animation.getKeyFrame(animTime, false), listAnim.get(t).x, listAnim.get(t).y);
			} else {
				for (TextureRegion frame : listAnim.get(t).animation.getKeyFrames()) {
					frame.getTexture().dispose();
				}
				// The t-- keeps the index on the element that shifted into the removed slot.
				listAnim.remove(t--);
			}
		}
        mainClass.batch.end();
	}
	/**
	 * While running, both copies move 10 units per frame, and a copy that has left the screen
	 * jumps to the right of the other; with a 1000-wide texture, bg1X reaches -1010 while bg2X is
	 * -10, so bg1X becomes 990.
	 */
	private void drawBG() {
		mainClass.batch.draw(Assets.background, bg1X, 0);
		mainClass.batch.draw(Assets.background, bg2X, 0);

		if (!paused) {
			bg1X -= 10;
			bg2X -= 10;
			
			if (bg1X + Assets.background.getWidth() < 0) {
				bg1X = bg2X + Assets.background.getWidth();
			}
			
			if (bg2X + Assets.background.getWidth() < 0) {
				bg2X = bg1X + Assets.background.getWidth();
			}
			
		}
		
		if (time_min == 0 && time_sec == 0) {
			mainClass.batch.draw(Assets.rainbow, (mainClass.width/2) - (Assets.rainbow.getWidth()/2) , (mainClass.height/2) - (Assets.rainbow.getHeight()/2));
		}
		
		
		
	}
	private void drawGameHUD() {
		if (!paused) {
		
			// The clock tick and the spawn share the 60-frame boundary, so one ring appears per
			// second of the clock.
			if (timepassed >= 60) {
		    	time_sec--;
		    	spawn();
		    }
		    // Borrowing a minute sets the seconds to 60, not 59, so a clock at 01:00 immediately
		    // shows 00:60 and then counts down.
		    if (time_sec <= 0 && time_min > 0) {
		    	time_min--;
		    	time_sec = 60;
		    }
		    
		    // This runs in the same frame the clock reaches zero, and because win() sets paused,
		    // it fires only once.
		    if (time_sec == 0 && time_min == 0) {
		    	win();
		    }
		}
		
    	String secs = "" + time_sec;
	    // Pads single digits with a zero, so 5 becomes "05", while 60 prints as it is.
	    if (time_sec < 10) {
	    	secs = "0" + time_sec;
	    }
    	String mins = ""+time_min;
	    if (time_min < 10) {
	    	mins = "0" + time_min;
    	}
    	
    	Assets.font_digital.setScale(0.65f);
    	Assets.font_digital.draw(mainClass.batch, mins + ":" + secs, 10, mainClass.height -15);
    	
    	// These eight frame values, spaced 7 or 8 apart, advance the ring frame, so the four ring
    	// frames play twice per 60-frame cycle.
    	if (timepassed == 60 || timepassed == 7 || timepassed == 15 || timepassed == 22 || timepassed == 30 || timepassed == 37 || timepassed == 45 || timepassed == 52 ) { 
    		scoreAnimCoin ++;
    	}
    	
    	if (scoreAnimCoin >= 4 ) {
    		scoreAnimCoin = 0;
    	}
    	
    	Texture texture = Assets.textureCoin1;
    	
    	if (scoreAnimCoin == 1) {
    		texture = Assets.textureCoin2;
    	}
    	if (scoreAnimCoin == 2) {
    		texture = Assets.textureCoin3;
    	}
    	if (scoreAnimCoin == 3) {
    		texture = Assets.textureCoin4;
    	}
    	
    	mainClass.batch.draw(texture, mainClass.width - 200 - 50, mainClass.height - 15 - 50, 50, 50);
    	
    	String txtscore = score + "";
    	// A score of 0 shows as six zeros, and any other score prints without padding, so 500
    	// stays "500".
    	if (score == 0) {
    		txtscore = "000000";
    	}
    	
    	Assets.font_digital.draw(mainClass.batch, ": " + txtscore, mainClass.width - 200,  mainClass.height - 15 );
    	
    }
	
	
	/**
	 * Places the ring 100 units past the right edge at a random height from 50 to 299.
	 */
	private void spawn() {
		Sprite temp = new Sprite(Assets.textureCoin1);
		temp.setPosition(mainClass.width + 100, new Random().nextInt(250) + 50);
		temp.setSize(50,50);
		listCoin.add(temp);
	}
	
	/**
	 * Adds a 500 bonus, switches to the victory texture and music, and queues one decoded GIF
	 * animation at two positions.
	 */
	private void win() {
		paused = true;
		bt_play.setVisible(true);
		bt_end.setVisible(false);
		sanic.setTexture(Assets.sanic4);

		score += 500;
		Assets.music_sanictheme.stop();
		Assets.playSound(Assets.sound_boom);
		Assets.playMusic(Assets.music_snoopdog);
		
		Animation tempAnim = GifDecoder.loadGIFAnimation(1, Gdx.files.internal("gfx/snoop/snoopdog.gif").read());
		animTime = 0;
		
		listAnim.add(new Boom(tempAnim, mainClass.width - 20 - 500, -50));
		listAnim.add(new Boom(tempAnim, 20, -50));
		
		// Asks the platform for the big ad when a round ends, here and in gameover().
		mainClass.platform.loadbigad();
	}
	
	
	

	private void drawSprites() {
		if (!paused) {
			// On these twelve frames, spaced 5 apart, the character toggles between its two run
			// textures and shifts by a random -2 to +3 on each axis.
			if (	timepassed == 60 ||  timepassed == 10 || timepassed == 20 ||  timepassed == 30 ||  timepassed == 40 ||  timepassed == 50 ||
					timepassed == 5 ||  timepassed == 15 || timepassed == 25 ||  timepassed == 35 ||  timepassed == 45 ||  timepassed == 55  ) {
				
				if (sanic.getTexture() == Assets.sanic1) {
					sanic.setTexture(Assets.sanic2);
				} else {
					sanic.setTexture(Assets.sanic1);
				}
				
				
	            int moveX = (int) (sanic.getX() + new Random().nextInt(6) - 2);
	            int moveY = (int) (sanic.getY() + new Random().nextInt(6) - 2);
	            // Bounds are checked on the position before the move: an x outside 0 to the width
	            // goes back to 200, and a y below 0 or above half the height goes back to 100.
	            if (sanic.getX() > mainClass.width) {
	            	moveX = 200;
	            }
	            if (sanic.getX() < 0) {
	            	moveX = 200;

	            }
	            
	            if  (sanic.getY() > mainClass.height / 2) {
	            	moveY = 100;

	            }	            
	            if  (sanic.getY() < 0) {
	            	moveY = 100;
	            }
	            
	            sanic.setX(moveX);
	            sanic.setY(moveY);
				
			}

			
			
			
			
		
		}  
		// Uses the same frame choice as the HUD icon, so every ring animates in step.
		Texture texture = Assets.textureCoin1;
		if (scoreAnimCoin == 1) {
			texture = Assets.textureCoin2;
		}
		if (scoreAnimCoin == 2) {
			texture = Assets.textureCoin3;
		}
		if (scoreAnimCoin == 3) {
			texture = Assets.textureCoin4;
		}
		
		for (int t = 0; t < listCoin.size(); t++) {
			
			
			// Rings move 10 units left per frame even while paused and are removed once x is at or
			// below -100; collecting a ring removes it and adds 100 to the score.
			if (listCoin.get(t).getX() > -100 && listCoin.get(t).getX() <= mainClass.width + 100) {
				listCoin.get(t).setX(listCoin.get(t).getX() - 10);
				listCoin.get(t).setTexture(texture);
				listCoin.get(t).draw(mainClass.batch);
				if (listCoin.get(t).getBoundingRectangle().overlaps(sanic.getBoundingRectangle())) {
					listCoin.remove(t--);
					score += 100;
					Assets.playSound(Assets.sound_coin);
				}
				
			} else {
				listCoin.remove(t--);
			}
		}

		sanic.draw(mainClass.batch);
	}
	
	
	
	
	/**
	 * Ends a round: resets the score to 0 without saving, swaps in the defeat texture and sad
	 * music, and queues six explosions, five at random screen positions and one on the character.
	 */
	private void gameover() {
		paused = true;
		bt_play.setVisible(true);
		bt_end.setVisible(false);
		sanic.setTexture(Assets.sanic3);

		score = 0;
		Assets.music_sanictheme.stop();
		Assets.playMusic(Assets.music_sad);
		
		for (int t = 0; t < 5; t++) {
			Animation tempAnim = GifDecoder.loadGIFAnimation(1, Gdx.files.internal("gfx/explosion/explosion.gif").read());
			listAnim.add(new Boom(tempAnim, new Random().nextInt(mainClass.width), new Random().nextInt(mainClass.height)));
		}
		Animation tempAnim = GifDecoder.loadGIFAnimation(1, Gdx.files.internal("gfx/explosion/explosion.gif").read());

		listAnim.add(new Boom(tempAnim,(int) sanic.getX(), (int) sanic.getY()));
		
		
		
		
		
		
		mainClass.platform.loadbigad();
	}
	
	
	
	
	/**
	 * Frees only the stage, leaving the shared assets and the queued animations untouched.
	 */
	@Override
    public void dispose ()
    {
        stage.dispose();
    }	
	
	
	
	/**
	 * Pairs an animation with a fixed draw position, and every Boom plays against the shared
	 * animTime.
	 */
	public class Boom{
		Animation animation;
		int x;
		int y;
		
		public Boom (Animation pa, int px, int py) {
			animation = pa;
			x = px;
			y = py;
		}
	}
	
	
	
	
	
    @Override
    public void resize(int width, int height) {
    	super.resize(width, height);
    	// Passing true recentres the camera, so (0,0) stays at the bottom-left of the world.
    	stage.getViewport().update(width, height, true);
    }  	
	
	
	
	


}
