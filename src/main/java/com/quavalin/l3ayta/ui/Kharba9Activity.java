/*
 * Runs a three-card game screen on AndEngine: it sets up a fixed landscape camera, loads the
 * images, a font and two sounds, then builds the scene. Building the scene fills the static
 * xPositions map with three slot x values, picks up to three cards from the tile-to-code map and
 * lays them face-up at center, left and right. Three seconds later every picked card switches to
 * tile 0 and follows a path through the slots. Touching a card looks its code up again to restore
 * its face tile.
 */
package com.quavalin.l3ayta.ui;

import android.graphics.Color;

import com.quavalin.l3ayta.entities.Carta;
import com.quavalin.l3ayta.listeners.CartaTkhrbi9Listener;
import com.quavalin.l3ayta.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.PathModifier.Path;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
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

/**
 * @see SimpleBaseGameActivity
 */
public class Kharba9Activity extends SimpleBaseGameActivity implements
		GameConstants {

	/**
	 * Maps a slot name ("center", "left", "right") to a card x. onCreateScene fills it and
	 * randomizePath reads it, so it must be filled before any path is built.
	 */
	private static Map<String, Float> xPositions = new HashMap<String, Float>();

	// ===========================================================
	// Fields
	// ===========================================================
	// Camera
	private Camera mCamera;
	// Scene
	private Scene mScene;

	// Textures
	private TiledTextureRegion mCartaTextureRegion;
	private TextureRegion mBackgroundTextureRegion;
	private TiledTextureRegion mBackTextureRegion;

	// Sounds
	private Sound lia;
	private Sound lik;

	// Font
	private Font mMainFont;

	// TextureAtlas
	private BitmapTextureAtlas mBitmapCartaTextureAtlas;
	private BitmapTextureAtlas mBackgroundBitmapTextureAtlas;
	private BitmapTextureAtlas mBitmapBackTextureAtlas;

	// --- Background and Sprite---
	private SpriteBackground background;

	private String mCallCard;

	// List of cards
	private List<Carta> cartas = new ArrayList<Carta>();
	/**
	 * Maps a tile index in the card sheet to a card code. Keys decide which cards are picked and
	 * which tile each one shows; values are matched against Carta.getCode in showFace.
	 */
	private Map<Integer, String> cartaMap = Utils.dmess();
	/**
	 * Vertical position shared by all cards and all path points. It is 0 until the first card is
	 * placed, then (CAMERA_HEIGHT - card height) / 2, e.g. (600 - 140) / 2 = 230 for a 140-pixel
	 * card.
	 */
	private float y;

	// ===========================================================
	// Create
	// ===========================================================
	@Override
	public EngineOptions onCreateEngineOptions() {
		// Set up camera
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The true argument asks for fullscreen, and FillResolutionPolicy stretches the 1000 by
		// 600 camera over the whole screen without keeping the aspect ratio.
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				mCamera);
		// Enable sound
		engineOptions.getAudioOptions().setNeedsSound(true);

		return engineOptions;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	protected void onCreateResources() {

		// Create font
		FontFactory.setAssetBasePath("font/");
		// Builds a 32-point, antialiased, black font from font/Droid.ttf in a 512 by 512 texture;
		// it must be loaded before any text can use it.
		mMainFont = FontFactory.createFromAsset(getFontManager(),
				getTextureManager(), 512, 512, TextureOptions.BILINEAR,
				getAssets(), "Droid.ttf", 32, true, Color.BLACK);

		mMainFont.load();

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Load background
		this.mBackgroundBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 640, 480);
		// The background image goes at the atlas origin, so the 640 by 480 atlas must be large
		// enough to hold it.
		this.mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBackgroundBitmapTextureAtlas, this,
						"hsira.jpg", 0, 0);
		this.mBackgroundBitmapTextureAtlas.load();

		// Load the cards
		this.mBitmapCartaTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 1800, 280, TextureOptions.BILINEAR);

		// Cuts the card image into 10 columns by 1 row of tiles at offset (90, 140) in the atlas;
		// tiles 0 to 9 are chosen later with setCurrentTileIndex.
		this.mCartaTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapCartaTextureAtlas, this,
						"carta_tba9_tkhrbi9.png", 90, 140, 10, 1);
		this.mBitmapCartaTextureAtlas.load();

		// A one-tile atlas exactly the size of one card, holding the back image.
		this.mBitmapBackTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 90, 140, TextureOptions.BILINEAR);

		// Load the back of the cards
		this.mBackTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapBackTextureAtlas, this,
						"back.png", 0, 0, 1, 1);
		this.mBitmapBackTextureAtlas.load();

		// Sounds
		try {
			// If a sound asset fails to load, the IOException is only logged and any sound field
			// not yet assigned stays null.
			SoundFactory.setAssetBasePath("mfx/");
			this.lik = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "lik.ogg");
			this.lia = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "lia.ogg");

			this.lik.setVolume(1.0f);
			this.lia.setVolume(1.0f);

		} catch (IOException e) {
			Debug.e(e);
		}
	}

	@Override
	protected Scene onCreateScene() {
		// Each slot x is a fraction of the width left free beside one card: for a 90-pixel card,
		// 1000 - 90 = 910, which gives center 455, left 182 and right 728.
		xPositions.put("center", (CAMERA_WIDTH - mCartaTextureRegion.getWidth())
				* 0.5f);
		xPositions.put("left", (CAMERA_WIDTH - mCartaTextureRegion.getWidth())
				* 0.2f);
		xPositions.put("right", (CAMERA_WIDTH - mCartaTextureRegion.getWidth())
				* 0.8f);

		// Scene
		this.mScene = new Scene();

		// Background
		Sprite sprite = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				this.mBackgroundTextureRegion,
				this.getVertexBufferObjectManager());
		background = new SpriteBackground(sprite);
		this.mScene.setBackground(background);

		// i counts placed cards from 1; it caps the layout at three cards and chooses each card's
		// slot.
		int i = 1;
		float x = 0;
		String align = "center";
		Set<Integer> keys = cartaMap.keySet();
		for (Integer element : keys) {
			// A new random bound is drawn for every key, and a key is picked only if it is at
			// least that bound. If too few keys pass, fewer than three cards are placed, and the
			// order in which cartaMap yields its keys decides which pass first.
			if (element >= Utils.randomNumber(1, 11) && i <= 3) {
				if (i == 1) {
					align = "center";
					x = xPositions.get("center");

				} else if (i == 2) {
					align = "left";
					x = xPositions.get("left");

				} else if (i == 3) {
					align = "right";
					x = xPositions.get("right");

				}

				// The constructor receives the y left over from the previous card (0 for the
				// first), which is why setX and setY position the card again below.
				Carta carta = new Carta(10, y, mCartaTextureRegion,
						this.getVertexBufferObjectManager(),
						cartaMap.get(element), align) {
					@Override
					public boolean onAreaTouched(
							final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						// Restores the card's face tile from its code; returning false reports the
						// touch as not handled.
						showFace(this);

						return false;

					}
				};
				// Recomputed for each card; because all cards are the same height, every card ends
				// with the same y, and randomizePath reuses it.
				y = (CAMERA_HEIGHT - carta.getHeight()) * 0.5f;

				carta.setX(x);
				carta.setY(y);
				// The map key also serves as the tile index, so the card shows its face at once.
				carta.setCurrentTileIndex(element);

				this.mScene.attachChild(carta);
				i++;

				this.cartas.add(carta);
			}
		}

		// Starts the 3-second timer. This call must come after the loop, because the callback
		// iterates over cartas.
		animate();
		return mScene;
	}

	/**
	 * Checks every map entry whose code equals the card's code and sets that entry's key as the
	 * tile. If several keys share the code, the last one iterated wins; if none matches, the tile
	 * stays as it is.
	 */
	private void showFace(Carta thiz) {
		Set<Integer> keys = cartaMap.keySet();
		for (Integer element : keys) {
			if (thiz.getCode().equals(cartaMap.get(element))) {
				thiz.setCurrentTileIndex(element);
			}
		}
	}

	private void animate() {
		// Cards stay face-up for 3 s before moving. The timer blocks no thread while it waits and
		// fires on the update thread, where the modifiers are registered.
		this.mScene.registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				for (Carta carte : cartas) {
					// Tile 0 replaces the face, then the card moves along its path for 1.5
					// seconds. Each card gets its own modifier and its own listener bound to the
					// scene, and all of them start in the same frame.
					carte.setCurrentTileIndex(0);
					Path ourPath = randomizePath(carte);
					carte.registerEntityModifier(new PathModifier(1.5f,
							ourPath, new CartaTkhrbi9Listener(mScene)));

				}

			}
		}));
	}

	/**
	 * Builds the waypoint list for one card from its align value. The points run from the card's
	 * current position through the slots, all at the shared y.
	 */
	private Path randomizePath(Carta carte) {
		// With this value fixed at 5, the switch always takes case 5, whose five to() calls match
		// the Path capacity set below.
		int animationCounter = 5;

		// Path is created with a fixed number of points, and each to() call adds one and returns
		// the path, so a branch can add no more points than that capacity.
		Path ourPath = new Path(animationCounter);
		switch (animationCounter) {
		case 1:
			if ("center".equals(carte.getAlign())) {
				ourPath = ourPath.to(xPositions.get("left"), y);
			}
			if ("left".equals(carte.getAlign())) {
				ourPath = ourPath.to(xPositions.get("right"), y);
			}
			if ("right".equals(carte.getAlign())) {
				ourPath = ourPath.to(xPositions.get("left"), y);
			}

			break;
		case 3:
			if ("center".equals(carte.getAlign())) {
				ourPath = ourPath.to(carte.getX(), carte.getY())
						.to(xPositions.get("left"), y)
						.to(xPositions.get("right"), y);
			}
			if ("left".equals(carte.getAlign())) {
				ourPath = ourPath.to(carte.getX(), carte.getY())
						.to(xPositions.get("center"), y)
						.to(xPositions.get("left"), y);
			}
			if ("right".equals(carte.getAlign())) {
				ourPath = ourPath.to(carte.getX(), carte.getY())
						.to(xPositions.get("left"), y)
						.to(xPositions.get("center"), y);
			}
			break;
		case 4:
			if ("center".equals(carte.getAlign())) {
				ourPath = ourPath.to(carte.getX(), carte.getY())
						.to(xPositions.get("left"), y)
						.to(xPositions.get("right"), y)
						.to(xPositions.get("center"), y);
			}
			if ("left".equals(carte.getAlign())) {
				ourPath = ourPath.to(carte.getX(), carte.getY())
						.to(xPositions.get("center"), y)
						.to(xPositions.get("right"), y)
						.to(xPositions.get("left"), y);
			}
			if ("right".equals(carte.getAlign())) {
				ourPath = ourPath.to(carte.getX(), carte.getY())
						.to(xPositions.get("left"), y)
						.to(xPositions.get("center"), y)
						.to(xPositions.get("right"), y);
			}
			break;
		// Moves the three slots in a cycle: center ends at left, left ends at right, and right
		// ends at center, so no two cards finish in the same slot.
		case 5:
			if ("center".equals(carte.getAlign())) {
				ourPath = ourPath.to(carte.getX(), carte.getY())
						.to(xPositions.get("left"), y)
						.to(xPositions.get("center"), y)
						.to(xPositions.get("right"), y)
						.to(xPositions.get("left"), y);
			}
			if ("left".equals(carte.getAlign())) {
				ourPath = ourPath.to(carte.getX(), carte.getY())
						.to(xPositions.get("center"), y)
						.to(xPositions.get("right"), y)
						.to(xPositions.get("left"), y)
						.to(xPositions.get("right"), y);
			}
			if ("right".equals(carte.getAlign())) {
				ourPath = ourPath.to(carte.getX(), carte.getY())
						.to(xPositions.get("left"), y)
						.to(xPositions.get("center"), y)
						.to(xPositions.get("right"), y)
						.to(xPositions.get("center"), y);
			}
			break;
		default:
			if ("center".equals(carte.getAlign())) {
				ourPath = ourPath.to(carte.getX(), carte.getY())
						.to(xPositions.get("left"), y)
						.to(xPositions.get("right"), y)
						.to(xPositions.get("left"), y);
			}
			if ("left".equals(carte.getAlign())) {
				ourPath = ourPath.to(carte.getX(), carte.getY())
						.to(xPositions.get("center"), y)
						.to(xPositions.get("left"), y)
						.to(xPositions.get("right"), y);
			}
			if ("right".equals(carte.getAlign())) {
				ourPath = ourPath.to(carte.getX(), carte.getY())
						.to(xPositions.get("left"), y)
						.to(xPositions.get("center"), y)
						.to(xPositions.get("right"), y);
			}
		}

		return ourPath;
	}
}
