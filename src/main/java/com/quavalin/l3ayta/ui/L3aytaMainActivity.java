/*
 * Runs one round of a card-calling game on an AndEngine scene. onCreateResources loads fonts, card
 * textures and sounds, and onCreateScene lays out a row of cards from orderedCartaMap along with
 * both players' names and scores. Touching one of those cards records it as the called card, and
 * initGame stacks the deck on one side of the screen. Each touch on the back card queues a deal on
 * a single-thread executor, which sends cards alternately to an upper and a lower pile until one
 * matches the called card's code. The match decides the winner, updates both scores in the default
 * SharedPreferences and shows a result box whose touch restarts the activity; the static finish
 * flag and the called field decide which touches act.
 */
package com.quavalin.l3ayta.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quavalin.l3ayta.entities.Carta;
import com.quavalin.l3ayta.listeners.CartaListener;
import com.quavalin.l3ayta.utils.SharedPrefsUtils;
import com.quavalin.l3ayta.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

public class L3aytaMainActivity extends SimpleBaseGameActivity implements GameConstants {

    private static final String MY_AD_UNIT_ID_2 = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Static, so it outlives the restart at the end of a round. It starts true, turns false once a
     * card is called or dealing starts, and turns true again when a match ends the round.
     * dealUntilMatch and onBackPressed both check it.
     */
    private static boolean finish = true;
    private SpriteBackground background;
    /**
     * Drawn in onCreateScene and onResume; the value 1 puts the deck and back card near the top
     * and gives player 1 the white font, and any other value puts them near the bottom and gives
     * player 1 the yellow font.
     */
    private int playerand;
    /**
     * The first card touched in the listed row; its code is what detachCalledCards keeps and what
     * dealUntilMatch looks for.
     */
    private Carta selectedCard;
    /**
     * Set by the first touch on a listed card, so later touches only prune the row instead of
     * starting a second game.
     */
    private boolean called;
    /**
     * Deck cards in dealing order, filled by initGame from cartaMap and replaced with a new empty
     * list at the end of each deal.
     */
    private List<Carta> cartas = new ArrayList<Carta>();
    /**
     * Every card laid out by listCards, kept so that detachCalledCards can remove all but the
     * called one.
     */
    private List<Carta> calledCartas = new ArrayList<Carta>(); 
    /**
     * For each key, the key minus one is the tile index in the card strip, and the key also sets
     * the card's slot in the row.
     */
    private Map<Integer, String> orderedCartaMap = Utils.orderedCarta();
    /**
     * Source of the deck built by initGame; the iteration order of its key set is the dealing
     * order.
     */
    private Map<Integer, String> cartaMap = Utils.dmess();
    private Carta backCarte;
    private Scene mScene;
    private Camera mCamera;
    private String player1NameString;
    private String player2NameString;
    private AdView adView;
    private TextureRegion mBackgroundTextureRegion;
     
    private TiledTextureRegion mCartaTextureRegion;
    private TiledTextureRegion mBackTextureRegion;
    private TiledTextureRegion mRectangleTextureRegion;
    private TiledTextureRegion mSmallRectangleTextureRegion;
    
    private Sprite spriteRectangle;
    private Text textWin;
    private Font mMainFont;
    private Font mMainFontYellow;
    private Sound lik ;
    private Sound lia;
    private Sound sotamskhouta;
    private BitmapTextureAtlas mBitmapCartaTextureAtlas;
    private BitmapTextureAtlas mBitmapBackTextureAtlas;
    private BitmapTextureAtlas mBitmapRectangleTextureAtlas;
    private BitmapTextureAtlas mBitmapSmallRectangleTextureAtlas;
    private BitmapTextureAtlas mBackgroundBitmapTextureAtlas;
    private InterstitialAd interstitial;
    private Sound winning;
    private Sound intro;
    private Sound lass;
    private Sound dos;
    private Sound tres;
    private Sound qatro;
    private Sound cinqo;
    private Sound cabal;
    private Sound rey;
    private Sound yabsmlah;
    /**
     * A single thread, so deals queued by repeated touches run one after the other and never
     * together.
     */
    private final ExecutorService mDealer = Executors.newSingleThreadExecutor();

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Every position in this class is computed in this CAMERA_WIDTH by CAMERA_HEIGHT world,
		// and the fill policy stretches it over the screen.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), this.mCamera);
        engineOptions.getAudioOptions().setNeedsSound(true);
        
		return engineOptions;
	}

	@Override
	protected void onCreateResources() {
		// Each base path must be set before the matching createFromAsset calls, which resolve file
		// names against it.
		FontFactory.setAssetBasePath("font/");
		
		// Main Font
		mMainFont = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 512, 512, TextureOptions.BILINEAR, this.getAssets(), "Droid.ttf", 32, true, Color.WHITE);
		mMainFont.load();
		
		// Main Font 2
		mMainFontYellow = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 512, 512, TextureOptions.BILINEAR, this.getAssets(), "Droid.ttf", 34, true, Color.YELLOW);
		mMainFontYellow.load();

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		//Background
		this.mBackgroundBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 680, 452);
        this.mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBackgroundBitmapTextureAtlas, this, "zarbiya.png",0, 0);
        this.mBackgroundBitmapTextureAtlas.load();
		
         // Cartas
        this.mBitmapCartaTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1800, 280, TextureOptions.BILINEAR);
        // The card strip is cut into 10 tiles in one row, and listCards picks a face with
        // setCurrentTileIndex.
        this.mCartaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapCartaTextureAtlas, this, "carta_tba9.png", 90, 140,10, 1);
        this.mBitmapCartaTextureAtlas.load(); 
        
        //back Carta
        this.mBitmapBackTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 90, 140, TextureOptions.BILINEAR);
        this.mBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapBackTextureAtlas, this, "back.png", 0, 0,1, 1);
        this.mBitmapBackTextureAtlas.load();
        
        //Rectangle
        this.mBitmapRectangleTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 600, 418, TextureOptions.BILINEAR);
        this.mRectangleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapRectangleTextureAtlas, this, "rectangle.png", 0, 0,1, 1);
        this.mBitmapRectangleTextureAtlas.load();
        
        //Small Rectangle
        this.mBitmapSmallRectangleTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 157, 86, TextureOptions.BILINEAR);
        this.mSmallRectangleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapSmallRectangleTextureAtlas, this, "small_rec.png", 0, 0,1, 1);
        this.mBitmapSmallRectangleTextureAtlas.load();
        
	    // Load Sounds
	    try {
			// Any IOException skips every load and volume call after the failing one and is only
			// logged.
			SoundFactory.setAssetBasePath("mfx/");
			lik = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "hadilik.ogg");
			lia = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "hadilia.ogg");
			sotamskhouta = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "sota_lmskhouta.ogg");
			winning = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "winning.ogg");
			intro = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "intro.ogg");
			lass = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "lass.ogg");
			dos = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "dos.ogg");
			tres = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "tres.ogg");
			qatro = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "qatro.ogg");
			cinqo = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "cinqo.ogg");
			cabal = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "cabal.ogg");
			rey = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "rey.ogg");
			yabsmlah = SoundFactory.createSoundFromAsset(this.getSoundManager(), this, "yabsmlah.ogg");
			
			intro.setVolume(1.0f);
			lass.setVolume(1.0f);
			dos.setVolume(1.0f);
			tres.setVolume(1.0f);
			qatro.setVolume(1.0f);
			cinqo.setVolume(1.0f);
			cabal.setVolume(1.0f);
			rey.setVolume(1.0f);
			yabsmlah.setVolume(1.0f);
			lik.setVolume(1.0f);
			lia.setVolume(1.0f);
			winning.setVolume(1.0f);
			sotamskhouta.setVolume(1.0f);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}
	
	private void initAd() {
		interstitial = new InterstitialAd(this);
		// Insert the Ad Unit ID
		interstitial.setAdUnitId(MY_AD_UNIT_ID_2);

		AdRequest adRequestInterstitial = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequestInterstitial);
    }
	
	public void displayInterstitial() {
		// Nothing is shown if the ad has not finished loading; the request is made by initAd each
		// time onCreateScene runs.
		if (interstitial.isLoaded()) {
		    interstitial.show();
		  }
	}

	@Override
	protected Scene onCreateScene() {
		// The ad objects are built on the UI thread, and scene setup goes on here without waiting
		// for them.
		runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initAd();
            }
        });
		
		this.mScene = new Scene();
		this.called = false;
		
		Sprite sprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, mBackgroundTextureRegion, this.getVertexBufferObjectManager());
		background = new SpriteBackground(sprite);
		mScene.setBackground(background);
		
		// Picks the side for this round; onResume also draws it, but only while no scene exists.
		playerand = Utils.randomNumber(0, 3);
		listCards();
		
		return mScene;
	}
	
	private void playCardsSounds(Carta thiz) {
		// Codes are distinct, so at most one branch matches; six and seven share a sound, and a
		// code outside these ten plays nothing.
		if("sota".equals(thiz.getCode())) sotamskhouta.play();
		if("one".equals(thiz.getCode())) lass.play();
		if("two".equals(thiz.getCode())) dos.play();
		if("three".equals(thiz.getCode())) tres.play();
		if("four".equals(thiz.getCode())) qatro.play();
		if("five".equals(thiz.getCode())) cinqo.play();
		if("six".equals(thiz.getCode())) yabsmlah.play();
		if("seven".equals(thiz.getCode())) yabsmlah.play();
		if("cabal".equals(thiz.getCode())) cabal.play();
		if("rey".equals(thiz.getCode())) rey.play();
	}
	
	private void listCards() {
		
		// Scene children are changed on the update thread so the changes do not run alongside the
		// engine's frame update.
		runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
            	
            	intro.play();
            	// On the first layout selectedCard is still null, so this removes nothing.
            	detachCalledCards();
            	drawPlayersNames();
                
                final Set<Integer> keys = orderedCartaMap.keySet();
                // Worked positions: with tile width w and keys met in the order 1, 2, 3, key 1
                // sits at x = w/2, key 2 at 1.5w and key 3 at 2.5w, so the cards sit edge to edge.
                float cCartaX = mCartaTextureRegion.getWidth()/2;
                
                
                for (Integer integer : keys) {
                	if(integer > 1)
                		cCartaX += mCartaTextureRegion.getWidth();
                	// Every card is centred vertically at y = (CAMERA_HEIGHT - h) / 2.
                	final float cCartaY = (CAMERA_HEIGHT - mCartaTextureRegion.getHeight()) * 0.5f;
                	Carta carta = new Carta(cCartaX, cCartaY, mCartaTextureRegion, getVertexBufferObjectManager(), orderedCartaMap.get(integer)) {
    	        		@Override
    	        		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    	        			
    	        			// The first touch on any row card makes it the called card and starts
    	        			// the game; finish goes false so back presses are ignored until a
    	        			// match.
    	        			if (!called) {
    	        				called = true;
    	        				selectedCard = this;
    	        				playCardsSounds(this);
    	        				finish = false;
    	        				initGame();
    	        				
    	        			} else {
    	        				// Later touches remove the other row cards and keep only the one
    	        				// whose code matches selectedCard.
    	        				detachCalledCards();
    	        			}
    		        		// Returning false leaves the touch unconsumed.
    		        		return false;
    		        	}
    	        	};
    	        	// Key 1 shows the first face in the strip, key 2 the second, and so on.
    	        	carta.setCurrentTileIndex(integer - 1);
    	        	carta.registerEntityModifier(new FadeInModifier(2));
    	        	calledCartas.add(carta);
    	        	mScene.attachChild(carta);
    	        	mScene.registerTouchArea(carta);
                 
                }
            }
		});
    }
	
	private void detachCalledCards() {
		for (Carta element : calledCartas) {
			// Cards are matched by code, not by identity, and with no card called yet the loop
			// detaches nothing.
			if(selectedCard != null) {
				if(!element.getCode().equals(selectedCard.getCode()))
					this.mScene.detachChild(element);
			}
		}
	}
	
	private void drawPlayersNames() {
		Sprite spriteRectanglep1 = new Sprite(0, 0, this.mSmallRectangleTextureRegion, getVertexBufferObjectManager());
		spriteRectanglep1.setWidth(500f);
		float cx = (CAMERA_WIDTH - spriteRectanglep1.getWidth()) * 0.5f;
		// The factor 0.0 pins the top bar at y = 0, and the 1.0 below pins the bottom bar at
		// CAMERA_HEIGHT minus its height; both bars are 500 wide and centred.
		float cy = (CAMERA_HEIGHT - this.mSmallRectangleTextureRegion.getHeight()) * 0.0f;
		spriteRectanglep1.setPosition(cx, cy);
        this.mScene.attachChild(spriteRectanglep1);
        
        Sprite spriteRectanglep2 = new Sprite(0, 0, this.mSmallRectangleTextureRegion, getVertexBufferObjectManager());
		spriteRectanglep2.setWidth(500f);
		float cx2 = (CAMERA_WIDTH - spriteRectanglep2.getWidth()) * 0.5f;
		float cy2 = (CAMERA_HEIGHT - this.mSmallRectangleTextureRegion.getHeight()) * 1.0f;
		spriteRectanglep2.setPosition(cx2, cy2);
        this.mScene.attachChild(spriteRectanglep2);
        
        SharedPreferences sharedPreferences;
        final Text player1Name;
		final Text player2Name;
        // Names come from SharedPrefsUtils, while scores come from the default preferences under
        // the lower-cased name, with "1" when no score is stored.
        player1NameString = SharedPrefsUtils.load(this, "player1");
        player2NameString = SharedPrefsUtils.load(this, "player2");
        Font p1Font;
        Font p2Font;
        // Player 2 gets the yellow font when playerand is 1, and player 1 gets it otherwise.
        if(playerand == 1) {
        	p1Font = mMainFont;
        	p2Font = mMainFontYellow;
        	
        } else {
        	p1Font = mMainFontYellow;
        	p2Font = mMainFont;
        }
        
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        
        String p1Score = sharedPreferences.getString(player1NameString.toLowerCase(), "1");
        String p2Score = sharedPreferences.getString(player2NameString.toLowerCase(), "1");
        
        // Text capacity: the name plus a fixed padding for the score part
    	player1Name = new Text(0, 0, p1Font, player1NameString + " \t\t " + p1Score + " Pts", 
    			(player1NameString + " XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX ").length(), this.getVertexBufferObjectManager());
        
		player2Name = new Text(0, 0, p2Font, player2NameString + " \t\t " + p2Score + " Pts", 
				(player2NameString + " XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX ").length(), this.getVertexBufferObjectManager());
		
		// Both names use the x worked out from player 1's width, so they share a left edge; y puts
		// player 1 at 5% and player 2 at 95% of the free height, inside the two bars.
		cx = (CAMERA_WIDTH - player1Name.getWidth()) * 0.5f;
		cy = (CAMERA_HEIGHT - player1Name.getHeight()) * 0.05f;
		float cy2T = (CAMERA_HEIGHT - player2Name.getHeight()) * 0.95f;
		
		player1Name.setX(cx);
		player1Name.setY(cy);
		
		player2Name.setX(cx);
		player2Name.setY(cy2T);
        
        this.mScene.attachChild(player1Name);
        this.mScene.attachChild(player2Name);
	}
	
	
	
	/**
	 * Stacks every cartaMap card at x = 10 on the side picked by playerand. The back card is
	 * attached last so it draws on top and takes the touch that deals. cartas is only emptied at
	 * the end of dealUntilMatch.
	 */
	private void initGame() {

		finish = false;
		final Set<Integer> keys = cartaMap.keySet();
		for (Integer integer : keys) {
			
			Carta carta = new Carta(10, 10, this.mCartaTextureRegion, getVertexBufferObjectManager(), cartaMap.get(integer));
			// Deck cards follow the same side rule as the back card: 10% of the free height when
			// playerand is 1, and 90% otherwise.
			if(playerand == 1) carta.setY((CAMERA_HEIGHT - carta.getHeight()) * 0.1f);
			else carta.setY((CAMERA_HEIGHT - carta.getHeight()) * 0.9f);
			cartas.add(carta);
			this.mScene.attachChild(carta);
		}
		
		// Every touch on the back card asks for a deal; dealUntilMatch returns at once while finish
		// is true.
		backCarte = new Carta(10, 10, this.mBackTextureRegion, getVertexBufferObjectManager(), "back") {
    		@Override
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			distribute();
    			return false;
    		}
    	};
    	
		if(playerand == 1) backCarte.setY((CAMERA_HEIGHT - this.mBackTextureRegion.getHeight()) * 0.1f);
		else backCarte.setY((CAMERA_HEIGHT - this.mBackTextureRegion.getHeight()) * 0.9f);
		
		this.mScene.attachChild(backCarte);
		this.mScene.registerTouchArea(backCarte);
		
		// putCalledCard uses backCarte, so it must run after the back card is created.
		putCalledCard();
	}
	
	private void putCalledCard() {
		Carta calledCarta = selectedCard;
		// The called card slides over 2 seconds from its spot in the row to 70% of the free width,
		// centred vertically, and is left at 20% opacity.
		PathModifier.Path path = new PathModifier.Path(2).to(calledCarta.getX(), calledCarta.getY()).
				to((CAMERA_WIDTH - calledCarta.getWidth()) * 0.7f, (CAMERA_HEIGHT - calledCarta.getHeight()) * 0.5f);

		calledCarta.registerEntityModifier(new PathModifier(2f, path));
		calledCarta.setAlpha(0.2f);
		
		// Turns the back card twice, from 0 to 720 degrees, over 3 seconds.
		backCarte.registerEntityModifier(new RotationModifier(3, 0, 720));
		
	}

	@Override
    protected synchronized void onResume() {
            if (adView != null) {
                adView.resume();
              }
            
            // Only before the scene exists: a resume during a round keeps its side and called card.
            if (mScene == null) {
            	playerand = Utils.randomNumber(0, 3);
            	called = false;
            }
            
            super.onResume();
    }
	
	
	/**
	 * Re-arms finish and runs the deal on its own thread, one deal after the other, so the pauses
	 * between cards hold up neither the UI nor the update thread.
	 */
	private void distribute() {
        finish = false;
        // Touches during a running deal queue further deals, which start only after it ends.
        mDealer.execute(new Runnable() {
            @Override
            public void run() {
            	dealUntilMatch();
            }
        });
    }
	
	@Override
	  protected void onDestroy() {
	    if (adView != null) {
	      adView.resume();
	    }
	    // shutdown stops new deals from being accepted but does not interrupt a deal already
	    // sleeping between cards.
	    mDealer.shutdown();
	    super.onDestroy();
	  }

	  @Override
	  protected void onPause() {
	    if (adView != null) {
	      adView.resume();
	    }
	    super.onPause();
	  }
	
	private void dealUntilMatch() {
        // Runs on the dealer thread, so scene changes below are posted with runOnUpdateThread and
        // the sleeps block only this thread.
        if (finish)
            return;
        
        float cy = 0;
        boolean youWin = false;
        boolean youLose = false;
        int i = 0;
        for (final Carta carte : cartas) {
        	// Even positions (0, 2, 4 and on) go to the upper pile at 20% of the free height and
        	// odd positions to the lower pile at 80%; a match at an even position sets youLose,
        	// and one at an odd position sets youWin.
        	if(i % 2 == 0) {
        		cy = (CAMERA_HEIGHT - carte.getHeight()) * 0.2f;
        		lik.play();
        		
        		if(carte.getCode().equals(selectedCard.getCode()))
					youLose = true;
        	}
        	else {
        		cy = (CAMERA_HEIGHT - carte.getHeight()) * 0.8f;
        		
        		if(carte.getCode().equals(selectedCard.getCode()))
					youWin = true;
        		
        		lia.play();
        	}
        	
        	// Each card slides over 0.8 seconds from the deck to the horizontal centre of its
        	// pile, and the one-second sleep lets it land before the next card starts.
        	final PathModifier.Path path = new PathModifier.Path(2).to(carte.getX(), carte.getY()).
    				to((CAMERA_WIDTH - carte.getWidth()) * 0.5f, cy);
        	runOnUpdateThread(new Runnable() {
	            @Override
	            public void run() {
	            	carte.registerEntityModifier(new PathModifier(0.8f, path, new CartaListener()));
	            }
	        });
    		
    		// There is no pause after the matching card, so the result appears as soon as that
    		// card is dealt.
    		if(!youWin && !youLose)
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	i++;
        	
        	if(youWin || youLose) {
        		break;
        	}
		}
        
        // Worked case: if the called code matches the card at position 3, which is odd, youWin is
        // set after four cards and player 2 wins; a match at position 0 ends the deal after the
        // first card and player 1 wins.
        if(youWin || youLose) {
        	finish = true;
        } else {
        	// With no match the deck is dropped and finish stays false, so a later deal loops over
        	// an empty list and also ends without a result.
        	cartas = new ArrayList<Carta>();
        	return;
        }
    	
    	String choice = null;
        
        
		if (mMainFont != null) {
			
			// The result box sits at 60% of the free height, a little below the centred win text.
			float cXZ = (CAMERA_WIDTH - this.mRectangleTextureRegion.getWidth()) * 0.5f;
			float cYZ = (CAMERA_HEIGHT - this.mRectangleTextureRegion.getHeight()) * 0.6f;
			// Touching the result box shows the interstitial if it is ready, clears the scene and
			// relaunches this activity with its own intent, once a tap: only the finger going down acts.
			spriteRectangle = new Sprite(cXZ, cYZ, this.mRectangleTextureRegion, this.getVertexBufferObjectManager()) {

				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (!pSceneTouchEvent.isActionDown())
						return false;
					runOnUiThread(new Runnable() {
			            @Override
			            public void run() {
			            	displayInterstitial();
			            }
			        });
					
					mScene.detachChildren();
					
					// The intent is read before finish() so that the relaunch starts this same
					// activity; finish() here is the Activity method, not the static flag, which
					// stays true into the new instance.
					final Intent mainIntent = getIntent();
		            finish();
		            startActivity(mainIntent);
					
					return false;

				}
			};
			spriteRectangle.registerEntityModifier(new FadeInModifier(3));
			
			// youWin means the match fell on the lower pile and is credited to player 2; the loser
			// drops a point but never goes below 1.
			if(youWin) {
				choice = player2NameString;
				saveScores(choice, false);
				saveScores(player1NameString, true);
			} else {
				choice = player1NameString;
				saveScores(choice, false);
				saveScores(player2NameString, true);
			}
		
			// The winner's name is followed by R.string.messageWin, and the text is centred on
			// screen.
			textWin = new Text(0, 0, mMainFont, choice + " " + getString(R.string.messageWin), this.getVertexBufferObjectManager());
			
			cXZ = (CAMERA_WIDTH - textWin.getWidth()) * 0.5f;
			cYZ = (CAMERA_HEIGHT - textWin.getHeight()) * 0.5f;
			textWin.setX(cXZ);
			textWin.setY(cYZ);
			
			// These are attached on the update thread because this code runs on the dealer thread;
			// the box is attached before the text so the text draws over it.
			runOnUpdateThread(new Runnable() {
	            @Override
	            public void run() {
	            	mScene.registerTouchArea(spriteRectangle);
	            	mScene.attachChild(spriteRectangle);
	            	mScene.attachChild(textWin);
	            	mScene.registerTouchArea(textWin);
	            }
	        });
            
			winning.play();
		}
        
        // Leaves an empty deck, so the next deal finds no cards.
        cartas = new ArrayList<Carta>();
	}
	
	private void saveScores(final String playerName, boolean lose) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor;
		// Scores are stored as strings keyed by the lower-cased name, so "Sam" and "sam" share one
		// score; a missing key counts as "1".
		String bestScore = sharedPreferences.getString(playerName.toLowerCase(), "1");
		// A stored value that is not a decimal integer makes valueOf throw NumberFormatException.
		Integer score = Integer.valueOf(bestScore);
		// Worked values: "1" stays 1 on a loss, "3" becomes 2 on a loss, and "3" becomes 4 on a
		// win.
		if(lose) {
			if(score > 1)
				score--;
		} else {
			score++;
		}
		
		editor = sharedPreferences.edit();
		editor.putString(playerName.toLowerCase(), score + "");
        // commit writes synchronously on the calling thread, which here is the dealer thread.
        editor.commit();
	}
	
	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		
	}
	
	@Override
    public void onBackPressed() {
        // Back only leaves while finish is true, that is, before any card is called or after a
        // match.
        if (finish) {
            finish();
            super.onBackPressed();
        }
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	  // The back key closes the activity at once without looking at finish and returns false;
	  // every other key gets the default handling.
	  if (keyCode == KeyEvent.KEYCODE_BACK) {
	      this.finish();
	      return false;
	  }
	  else {
	       return super.onKeyDown(keyCode, event);
	   }
	}

	
}
