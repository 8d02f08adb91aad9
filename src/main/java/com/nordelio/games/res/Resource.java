/*
 * Loads the game's images, sprite sheets, fonts, sounds, music and one bitmap from the app's
 * assets into integer-keyed maps, then hands them out by key. Each enum pairs a map key with an
 * asset path. Each loader builds its asset, stores it in a map and hands textures and fonts to the
 * engine's managers. Ready flags make each load group run once, and startLoad runs the common,
 * main-menu and game groups in that order on one background thread. Getters and the play/pause
 * helpers read the same maps, so they only find what a loader has already stored.
 */
package com.nordelio.games.res;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.nordelio.games.common.CommonConst;
import com.nordelio.games.common.activity.F2FGameActivity;
import com.nordelio.games.common.base.BaseFont;
import com.nordelio.games.common.base.BaseFontFactory;
import com.nordelio.games.common.base.BaseStrokeFont;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Holds every loaded asset for the game, and all of its methods share one engine and one activity.
 */
public class Resource {

	/**
	 * Supplies the texture, font, sound and music managers that every loader registers with.
	 */
	public Engine _engine;
	/**
	 * Serves as the asset source for every factory call and for loadBitMap's direct asset open.
	 */
	public F2FGameActivity _context;
	public Resource _instance;
	/**
	 * Keyed by TEXTURE.mKey. loadMenuTextures and loadGameTextures fill it, and the unload methods
	 * remove entries again.
	 */
	private HashMap<Integer, TextureRegion> msTextureRegions = new HashMap<Integer, TextureRegion>();
	private HashMap<Integer, TextureRegion[]> msArrayTextureRegions = new HashMap<Integer, TextureRegion[]>();
	/**
	 * Keyed by TILEDTURE.mKey, so 100 and 111 only need to be unique within this map.
	 */
	private HashMap<Integer, TiledTextureRegion> msTiledTextureRegions = new HashMap<Integer, TiledTextureRegion>();
	private HashMap<Integer, TiledTextureRegion[]> msArrayTiledTextureRegions = new HashMap<Integer, TiledTextureRegion[]>();
	private HashMap<Integer, Music> msMusic = new HashMap<Integer, Music>();
	private HashMap<Integer, Sound> msSound = new HashMap<Integer, Sound>();
	/**
	 * Keyed by FONT.mKey and filled by both loadFont and loadStrokeFont.
	 */
	private HashMap<Integer, BaseFont> msFont = new HashMap<Integer, BaseFont>();
	private HashMap<Integer, BaseStrokeFont> msStrokeFont = new HashMap<Integer, BaseStrokeFont>();
	private HashMap<Integer, Bitmap> msBitmap = new HashMap<Integer, Bitmap>();
	private HashMap<Integer, Drawable> msDrawable = new HashMap<Integer, Drawable>();
	private HashMap<Integer, TMXTiledMap> msTmxTiledMap = new HashMap<Integer, TMXTiledMap>();

	/**
	 * Each flag turns true only after its loader returns normally. A loader that throws leaves the
	 * flag false, so the next call tries again.
	 */
	public boolean	loadLogoResourceReady 			= false;
	public boolean	loadMainMenuResourceReady 		= false;
	public boolean	loadGameResourceReady 			= false;
	public boolean	loadLoadingResourceReady 		= false;
	public boolean	loadLevelOptionResourceReady	= false;
	public boolean	loadSubLevelOptionResourceReady	= false;
	public boolean 	loadCommonResourceReady 		= false;

	/**
	 * Defaults to false, which makes every start*Resource method do nothing until it is set.
	 */
	public boolean enableReleaseResource = false;

	/**
	 * Sprite sheets that loadGameTextures cuts into a grid of 4 columns by 2 rows.
	 */
	public enum TILEDTURE {
		TOILETMARK(100, "textures/gameentity/toiletMark.png"),
		PEOPLE(111, "textures/gameentity/people.png");

		public final int mKey;
		public final String mValue;
		TILEDTURE(int pKey, String pValue) {
			this.mKey = pKey;
			this.mValue = pValue;
		}
	}

	/**
	 * Keys 1 to 9 index msTextureRegions, and paths are relative to the asset root.
	 */
	public enum TEXTURE {
		GAME_BACKGROUND(1,"textures/background/mainmenu_bg.png"),
		GAME_GAMEBG(2,"textures/background/game_bg.png"),
		BLACKLIGHT(3,"textures/gameentity/blacklight.png"),
		DIE(4,"textures/gameentity/die.png"),
		PENPOINT(5,"textures/gameentity/piont.png"),
		SCOREDIALOG(6,"textures/gameentity/ScoreDialog.png"),
		GAME_PIC(7,"textures/gameentity/game_pic.png"),
		BUTTON_STARTGAME(8,"textures/buttons/startgame.png"),
		GAME_MAINMENU_TITLE(9,"textures/background/game_title.png");

		public final int mKey;
		public final String mValue;
		TEXTURE(int pKey, String pValue) {
			this.mKey = pKey;
			this.mValue = pValue;
		}
	}
	
	/**
	 * Decoded to an Android Bitmap rather than uploaded as a GL texture.
	 */
	public enum BITMAP {
		FACEBOOK(0, "CommonResource/buttons/facebook.png");

		public final int mKey;
		public final String mValue;
		BITMAP(int pKey, String pValue) {
			this.mKey = pKey;
			this.mValue = pValue;
		}
	}

	public enum STROKEFONT {
		MAINMENU_TITLE(0);
		public final int mKey;
		STROKEFONT(int pKey) {
			this.mKey = pKey;
		}
	}

	/**
	 * The keys are gapped (8, 9, 10, 12), which is harmless because they only serve as map keys
	 * and just need to be distinct.
	 */
	public enum FONT {
		MAINMENU_PLAY(8),XSCORE(9),GAMEOVER_TEXT(10),GAMEOVER_BUTTON(12);

		public final int mKey;
		FONT(int pKey) {
			this.mKey = pKey;
		}
	}

	/**
	 * SOUND_LIMITED_TIME shares UNHUMEN's path, so loadSound creates two separate Sound objects
	 * from the same file.
	 */
	public enum SOUNDTURE {
		MOVE_RIGHT(0,"audio/sound/moveright.mp3"),
		MAN(1,"audio/sound/man.mp3"),
		WOMAN(2,"audio/sound/women.mp3"),
		DOG(3,"audio/sound/dog.mp3"),
		DISABLE(4,"audio/sound/disabled.mp3"),
		BABY(5,"audio/sound/baby.mp3"),
		UNHUMEN(6,"audio/sound/unhumen.mp3"),
		SOUND_LIMITED_TIME(7,"audio/sound/unhumen.mp3"),
		START(8,"audio/sound/start.mp3"),
		GAMEOVER(9,"audio/sound/gameover.mp3");

		public final int mKey;
		public final String mValue;
		SOUNDTURE(int pKey, String pValue) {
			this.mKey = pKey;
			this.mValue = pValue;
		}
	}

	/**
	 * loadMusic sets this track to loop.
	 */
	public enum MUSICTURE {

		BACKGROUD_MUSIC(0,"audio/music/backmusic.mp3");

		public final int mKey;
		public final String mValue;
		MUSICTURE(int pKey, String pValue) {
			this.mKey = pKey;
			this.mValue = pValue;
		}
	}

	/**
	 * The path is a format pattern with two integer slots. For example, String.format(mValue, 1,
	 * 2) yields "config/tmx/tmxlevel1_2.tmx".
	 */
	public enum TILEDMAP {
		TILEDMAP(0,"config/tmx/tmxlevel%d_%d.tmx");

		public final int mKey;
		public final String mValue;
		TILEDMAP(int pKey, String pValue) {
			this.mKey = pKey;
			this.mValue = pValue;
		}
	}

	/**
	 * Only stores references. Nothing loads until a load method is called.
	 */
	public Resource(Engine pEngine, F2FGameActivity pActivity) {
		this._engine = pEngine;
		this._context = pActivity;
	}

	public void loadMainMenuResource() {
		if (!loadMainMenuResourceReady) {
			loadMenuTextures();
			loadMainMenuResourceReady = true;
		}
	}

	public void unloadMenuTextures() {

	}

	public void loadGameResource() {
		if (!loadGameResourceReady) {
			loadGameTextures();
			loadGameResourceReady = true;
		}
	}

	/**
	 * loadMusic, loadSound and loadBitMap catch their own exceptions, so a missing audio or bitmap
	 * file still lets the flag become true. An exception from loadFont or loadStrokeFont
	 * propagates and leaves it false.
	 */
	public void loadCommonResource() {
		if (!loadCommonResourceReady) {
			loadFont();
			loadMusic();
			loadSound();
			loadStrokeFont();
			loadBitMap();
			loadCommonResourceReady = true;
		}
	}

	/**
	 * Returns immediately. The three groups load one after another on a single new thread, and the
	 * ready flags show how far it has got.
	 */
	public void startLoad() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				loadCommonResource();
				loadMainMenuResource();
				loadGameResource();
			}
		}).start();
	}

	/**
	 * Exceptions are printed and swallowed. If the load fails, loadCommonResourceReady stays
	 * false.
	 */
	public void startLoadCommonResource() {
		if (enableReleaseResource) {
			new Thread(new Runnable() {

				@Override
				public void run() {

					try {
						loadCommonResource();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}

	/**
	 * Release runs before load on the same thread. The release methods here do not reset any ready
	 * flag, so if the main menu is already marked loaded, loadMainMenuResource loads nothing
	 * again.
	 */
	public void startLoadMainMenuResource() {
		if (enableReleaseResource) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					releaseGameResource();
					loadMainMenuResource();
				}
			}).start();
		}
	}

	/**
	 * Releases both the menu and game groups before loading the game group, all on one new thread.
	 */
	public void startLoadGameResource() {
		if (enableReleaseResource) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					releaseMainMenuResource();
					releaseGameResource();
					loadGameResource();
				}
			}).start();
		}
	}

	public void releaseLogoResource() {

	}

	public void releaseMainMenuResource() {
	}

	public void releaseGameResource() {
	}

	/**
	 * Drops every map rather than unloading textures or releasing audio. Any getter, loader or
	 * play call made afterwards throws NullPointerException, so realseMusic and realseSound must
	 * run before this if they are needed.
	 */
	public void releaseResource() {
		msTextureRegions = null;
		msArrayTextureRegions = null;
		msTiledTextureRegions = null;
		msArrayTiledTextureRegions = null;
		msMusic = null;
		msSound = null;
		msFont = null;
		msStrokeFont = null;
		msBitmap = null;
		msDrawable = null;
		msTmxTiledMap = null;
		_instance = null;
	}

	/**
	 * Returns null when no font is stored under the key.
	 */
	public BaseFont getBaseFontByKey(int pKey) {
		return msFont.get(pKey);
	}

	public BaseStrokeFont getStrokeFontByKey(int pKey) {
		return msStrokeFont.get(pKey);
	}

	/**
	 * Returns the cached region's clone() rather than the stored object. An unknown or unloaded
	 * key makes get return null, so the clone call throws NullPointerException.
	 */
	public TextureRegion getTextureRegionByKey(int pKey) {
		return msTextureRegions.get(pKey).clone();
	}

	/**
	 * Same as getTextureRegionByKey, but for sprite sheets. It also throws if the key is absent.
	 */
	public TiledTextureRegion getTiledTextureRegionByKey(int pKey) {
		return msTiledTextureRegions.get(pKey).clone();
	}

	/**
	 * By Java's rule the array clone is shallow: a new array whose elements are the same region
	 * objects.
	 */
	public TiledTextureRegion[] getArrayTiledTextureRegionByKey(int pKey) {
		return msArrayTiledTextureRegions.get(pKey).clone();
	}

	public TextureRegion[] getArrayTextureRegionByKey(int pKey) {
		return msArrayTextureRegions.get(pKey).clone();
	}
	
	public Bitmap getBitmapByKey(int pKey){
		return msBitmap.get(pKey);
	}
	
	public Drawable getDrawableByKey(int pKey){
		return msDrawable.get(pKey);
	}

	/**
	 * Returns null if the key is unknown or loadSound stopped before reaching that sound.
	 */
	public Sound getSoundByKey(int pKey) {
		return msSound.get(pKey);
	}

	public Music getMusicByKey(int pKey) {
		return msMusic.get(pKey);
	}
	
	public TMXTiledMap getTmxTiledMapByKey(int pKey){
		return msTmxTiledMap.get(pKey);
	}

	/**
	 * Gives each image its own power-of-two texture, with the region placed at 0,0. The image has
	 * to fit inside that texture, so the background gets 1024x1024 and the button 256x256.
	 */
	public void loadMenuTextures() {
		Texture tmBackgroundTexture = new Texture(1024, 1024,
				TextureOptions.DEFAULT);
		msTextureRegions
				.put(TEXTURE.GAME_BACKGROUND.mKey, TextureRegionFactory
						.createFromAsset(tmBackgroundTexture, _context,
								TEXTURE.GAME_BACKGROUND.mValue, 0, 0));
		_engine.getTextureManager().loadTextures(tmBackgroundTexture);
		
		Texture tmNewgame = new Texture(256, 256, TextureOptions.DEFAULT);
		msTextureRegions.put(TEXTURE.BUTTON_STARTGAME.mKey, TextureRegionFactory
				.createFromAsset(tmNewgame, _context,
						TEXTURE.BUTTON_STARTGAME.mValue, 0, 0));
		_engine.getTextureManager().loadTextures(tmNewgame);
	}

	/**
	 * Must follow loadMenuTextures, otherwise the get calls return null and unloadTexture is
	 * reached with a NullPointerException. Buffer objects are cleared before the textures are
	 * unloaded. loadMainMenuResourceReady stays true, so loadMainMenuResource will not bring these
	 * regions back.
	 */
	public void unloadMenuTexture() {
		BufferObjectManager.getActiveInstance().clear();
		_engine.getTextureManager().unloadTexture(
				msTextureRegions.get(TEXTURE.GAME_BACKGROUND.mKey)
						.getTexture());
		_engine.getTextureManager().unloadTexture(
				msTextureRegions.get(TEXTURE.BUTTON_STARTGAME.mKey)
						.getTexture());
		msTextureRegions.remove(TEXTURE.GAME_BACKGROUND.mKey);
		msTextureRegions.remove(TEXTURE.BUTTON_STARTGAME.mKey);
	}

	/**
	 * Both sheets are split 4 by 2 into 8 tiles. For example, a 1024x512 image gives tiles of
	 * 256x256.
	 */
	public void loadGameTextures() {
		Texture mToiletTexture = new Texture(1024, 512, TextureOptions.DEFAULT);
		msTiledTextureRegions.put(TILEDTURE.TOILETMARK.mKey,
				TextureRegionFactory.createTiledFromAsset(mToiletTexture,
						_context, TILEDTURE.TOILETMARK.mValue, 0, 0, 4, 2));
		_engine.getTextureManager().loadTextures(mToiletTexture);

		Texture mPeopleTexture = new Texture(1024, 512, TextureOptions.DEFAULT);
		msTiledTextureRegions.put(TILEDTURE.PEOPLE.mKey,
				TextureRegionFactory.createTiledFromAsset(mPeopleTexture,
						_context, TILEDTURE.PEOPLE.mValue, 0, 0, 4, 2));
		_engine.getTextureManager().loadTextures(mPeopleTexture);

		Texture mGameBGTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
		msTextureRegions.put(TEXTURE.GAME_GAMEBG.mKey, TextureRegionFactory
				.createFromAsset(mGameBGTexture, _context,
						TEXTURE.GAME_GAMEBG.mValue, 0, 0));
		_engine.getTextureManager().loadTextures(mGameBGTexture);

		Texture mGameTitleTexture = new Texture(512, 128, TextureOptions.DEFAULT);
		msTextureRegions.put(TEXTURE.GAME_MAINMENU_TITLE.mKey,
				TextureRegionFactory.createFromAsset(mGameTitleTexture,
						_context, TEXTURE.GAME_MAINMENU_TITLE.mValue, 0, 0));
		_engine.getTextureManager().loadTextures(mGameTitleTexture);

		Texture mBlacklightTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
		msTextureRegions.put(TEXTURE.BLACKLIGHT.mKey, TextureRegionFactory
				.createFromAsset(mBlacklightTexture, _context,
						TEXTURE.BLACKLIGHT.mValue, 0, 0));
		_engine.getTextureManager().loadTextures(mBlacklightTexture);

		Texture mDieTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		msTextureRegions.put(TEXTURE.DIE.mKey, TextureRegionFactory
				.createFromAsset(mDieTexture, _context,
						TEXTURE.DIE.mValue, 0, 0));
		_engine.getTextureManager().loadTextures(mDieTexture);

		Texture mPenPointTexture = new Texture(128, 128, TextureOptions.DEFAULT);
		msTextureRegions.put(TEXTURE.PENPOINT.mKey, TextureRegionFactory
				.createFromAsset(mPenPointTexture, _context,
						TEXTURE.PENPOINT.mValue, 0, 0));
		_engine.getTextureManager().loadTextures(mPenPointTexture);

		Texture mScoreDialogTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		msTextureRegions.put(TEXTURE.SCOREDIALOG.mKey, TextureRegionFactory
				.createFromAsset(mScoreDialogTexture, _context,
						TEXTURE.SCOREDIALOG.mValue, 0, 0));
		_engine.getTextureManager().loadTextures(mScoreDialogTexture);
		
		Texture mGamePicTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
		msTextureRegions.put(TEXTURE.GAME_PIC.mKey, TextureRegionFactory
				.createFromAsset(mGamePicTexture, _context,
						TEXTURE.GAME_PIC.mValue, 0, 0));
		_engine.getTextureManager().loadTextures(mGamePicTexture);
	}

	/**
	 * Unloads and removes every game texture except GAME_MAINMENU_TITLE, which stays in the map
	 * and on the texture manager. All of these keys must be present, or the get calls throw
	 * NullPointerException.
	 */
	public void unloadGameTextures() {

		BufferObjectManager.getActiveInstance().clear();
		_engine.getTextureManager().unloadTexture(
				msTiledTextureRegions.get(TILEDTURE.TOILETMARK.mKey)
						.getTexture());
		_engine.getTextureManager().unloadTexture(
				msTextureRegions.get(TEXTURE.GAME_GAMEBG.mKey).getTexture());
		_engine.getTextureManager().unloadTexture(
				msTiledTextureRegions.get(TILEDTURE.PEOPLE.mKey).getTexture());
		_engine.getTextureManager().unloadTexture(
				msTextureRegions.get(TEXTURE.PENPOINT.mKey).getTexture());
		_engine.getTextureManager().unloadTexture(
				msTextureRegions.get(TEXTURE.DIE.mKey).getTexture());
		_engine.getTextureManager().unloadTexture(
				msTextureRegions.get(TEXTURE.BLACKLIGHT.mKey).getTexture());
		_engine.getTextureManager().unloadTexture(
				msTextureRegions.get(TEXTURE.GAME_PIC.mKey).getTexture());
		_engine.getTextureManager().unloadTexture(
				msTextureRegions.get(TEXTURE.SCOREDIALOG.mKey).getTexture());

		msTiledTextureRegions.remove(TILEDTURE.PEOPLE.mKey);

		msTiledTextureRegions.remove(TILEDTURE.TOILETMARK.mKey);

		msTextureRegions.remove(TEXTURE.GAME_GAMEBG.mKey);

		msTextureRegions.remove(TEXTURE.DIE.mKey);

		msTextureRegions.remove(TEXTURE.PENPOINT.mKey);

		msTextureRegions.remove(TEXTURE.BLACKLIGHT.mKey);
		
		msTextureRegions.remove(TEXTURE.SCOREDIALOG.mKey);
		
		msTextureRegions.remove(TEXTURE.GAME_PIC.mKey);

	}

	/**
	 * setLooping runs after put, so it reads back the instance just stored. On any failure the
	 * exception is logged and no entry is added, and playMusic and pauseMusic then skip the track
	 * through their null checks.
	 */
	public void loadMusic() {
		try {
			msMusic.put(
					MUSICTURE.BACKGROUD_MUSIC.mKey,
					MusicFactory.createMusicFromAsset(
							_engine.getMusicManager(), _context,
							MUSICTURE.BACKGROUD_MUSIC.mValue));
			msMusic.get(MUSICTURE.BACKGROUD_MUSIC.mKey).setLooping(true);
		} catch (Exception ex) {
			Log.e("Resource", ex.toString());
		}

	}

	/**
	 * One try covers every sound, so the first failure skips the rest. For example, if DOG throws,
	 * BABY and DISABLE stay loaded, while MAN through GAMEOVER are never added. playSound's null
	 * check then turns those calls into no-ops.
	 */
	public void loadSound() {
		try {
			msSound.put(SOUNDTURE.BABY.mKey, SoundFactory.createSoundFromAsset(
					_engine.getSoundManager(), _context, SOUNDTURE.BABY.mValue));
			msSound.put(SOUNDTURE.DISABLE.mKey, SoundFactory
					.createSoundFromAsset(_engine.getSoundManager(), _context,
							SOUNDTURE.DISABLE.mValue));
			msSound.put(SOUNDTURE.DOG.mKey, SoundFactory.createSoundFromAsset(
					_engine.getSoundManager(), _context, SOUNDTURE.DOG.mValue));
			msSound.put(SOUNDTURE.MAN.mKey, SoundFactory.createSoundFromAsset(
					_engine.getSoundManager(), _context, SOUNDTURE.MAN.mValue));
			msSound.put(SOUNDTURE.MOVE_RIGHT.mKey, SoundFactory
					.createSoundFromAsset(_engine.getSoundManager(), _context,
							SOUNDTURE.MOVE_RIGHT.mValue));
			msSound.put(SOUNDTURE.UNHUMEN.mKey, SoundFactory
					.createSoundFromAsset(_engine.getSoundManager(), _context,
							SOUNDTURE.UNHUMEN.mValue));
			msSound.put(SOUNDTURE.SOUND_LIMITED_TIME.mKey, SoundFactory
					.createSoundFromAsset(_engine.getSoundManager(), _context,
							SOUNDTURE.SOUND_LIMITED_TIME.mValue));
			msSound.put(SOUNDTURE.WOMAN.mKey, SoundFactory
					.createSoundFromAsset(_engine.getSoundManager(), _context,
							SOUNDTURE.WOMAN.mValue));
			msSound.put(SOUNDTURE.START.mKey, SoundFactory
					.createSoundFromAsset(_engine.getSoundManager(), _context,
							SOUNDTURE.START.mValue));
			msSound.put(SOUNDTURE.GAMEOVER.mKey, SoundFactory
					.createSoundFromAsset(_engine.getSoundManager(), _context,
							SOUNDTURE.GAMEOVER.mValue));

		} catch (final Exception e) {
			Log.e("Resource", e.toString());
		}
	}
	
	/**
	 * try-with-resources closes the asset stream whether or not decoding succeeds.
	 * BitmapFactory.decodeStream returns null for undecodable data, and that null is then stored
	 * under the key.
	 */
	public void loadBitMap(){
		try (InputStream in = _context.getAssets().open(BITMAP.FACEBOOK.mValue)) {
			msBitmap.put(BITMAP.FACEBOOK.mKey, BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			Log.e("Resource", e.toString());
		}
	}

	/**
	 * Sets the base path first so the FontConst names resolve under "fonts/". The score font is
	 * built from the system default bold typeface rather than an asset file.
	 */
	public void loadFont() {

		BaseFontFactory.setAssetBasePath("fonts/");

		Texture mFontTextureScore = new Texture(512, 512, TextureOptions.DEFAULT);
		final BaseFont mFontScore = new BaseFont(mFontTextureScore, Typeface
				.create(Typeface.DEFAULT, Typeface.BOLD), 25, true,
				Color.BLACK, CommonConst.RALE_SAMALL_VALUE);
		msFont.put(FONT.XSCORE.mKey, mFontScore);
		// The font's texture is loaded alongside the font itself, so both reach the engine.
		_engine.getTextureManager().loadTextures(mFontTextureScore);
		_engine.getFontManager().loadFonts(mFontScore);
		
		Texture mFontTextureGameOver = new Texture(512, 512, TextureOptions.DEFAULT);
		final BaseFont mFontOver = BaseFontFactory.createFromAsset(mFontTextureGameOver, _context,
				FontConst.GAMEOVER_FONT, 28, true,Color.BLACK,CommonConst.RALE_SAMALL_VALUE);
		msFont.put(FONT.GAMEOVER_TEXT.mKey,mFontOver);
		_engine.getTextureManager().loadTextures(mFontTextureGameOver);
		_engine.getFontManager().loadFonts(mFontOver);
		
		Texture mFontTextureGameOverButton = new Texture(512, 512, TextureOptions.DEFAULT);
		final BaseFont mFontOverButton = BaseFontFactory.createFromAsset(mFontTextureGameOverButton, _context,
				FontConst.GAMEOVER_BUTTON_FONT, 40, true,Color.BLACK,CommonConst.RALE_SAMALL_VALUE);
		msFont.put(FONT.GAMEOVER_BUTTON.mKey,mFontOverButton);
		_engine.getTextureManager().loadTextures(mFontTextureGameOverButton);
		_engine.getFontManager().loadFonts(mFontOverButton);

		// This font is loaded into the engine but is not put into msFont, so no getter returns it.
		Texture mTextureLevelDescrib = new Texture(512, 512, TextureOptions.DEFAULT);
		final BaseFont mFontLevelDescrib = BaseFontFactory.createFromAsset(mTextureLevelDescrib, _context,
				FontConst.LEVEL_DESCRIB_FONT, 48, true,Color.RED,CommonConst.RALE_SAMALL_VALUE);
		_engine.getFontManager().loadFonts(mFontLevelDescrib);
		_engine.getTextureManager().loadTextures(mTextureLevelDescrib);
	}

	/**
	 * Stores the font in msFont under FONT.MAINMENU_PLAY, so getBaseFontByKey, not
	 * getStrokeFontByKey, retrieves it.
	 */
	public void loadStrokeFont() {
		BaseFontFactory.setAssetBasePath("fonts/");
		Texture mFontTexturePlay = new Texture(512, 512, TextureOptions.DEFAULT);
		final BaseFont mFontPlay = BaseFontFactory.createFromAsset(
				mFontTexturePlay, _context, FontConst.START_FONT_PLAY, 40,
				true, Color.WHITE, CommonConst.RALE_SAMALL_VALUE);
		msFont.put(FONT.MAINMENU_PLAY.mKey, mFontPlay);
		_engine.getFontManager().loadFonts(mFontPlay);
		_engine.getTextureManager().loadTextures(mFontTexturePlay);
	}

	/**
	 * Uses resume rather than play, so the requested track carries on from where it was paused. If
	 * the track failed to load, the other tracks are still paused.
	 */
	public void playMusic(MUSICTURE pMusicType) {
		// pause every other track that is currently playing
		for (Map.Entry<Integer, Music> entry : msMusic.entrySet()) {
			// Comparing an Integer with an int unboxes the key, so != compares values rather than
			// references.
			if (entry.getKey() != pMusicType.mKey
					&& entry.getValue() != null
					&& entry.getValue().isPlaying()
					) {
				entry.getValue().pause();
			}
		}

		if (msMusic.get(pMusicType.mKey) != null
				&& !msMusic.get(pMusicType.mKey).isPlaying()
				) {
			msMusic.get(pMusicType.mKey).resume();
		}

	}

	/**
	 * Only pauses a track that is loaded and currently playing.
	 */
	public void pauseMusic(MUSICTURE pMusicType) {
		if (msMusic.get(pMusicType.mKey) != null
				&& msMusic.get(pMusicType.mKey).isPlaying()) {
			msMusic.get(pMusicType.mKey).pause();
		}
	}

	/**
	 * Stops and releases every loaded track but leaves the entries in the map.
	 */
	public void realseMusic() {
		for (Map.Entry<Integer, Music> entry : msMusic.entrySet()) {
			entry.getValue().stop();
			entry.getValue().release();
		}
	}

	/**
	 * Stops and releases every loaded sound but leaves the entries in the map.
	 */
	public void realseSound() {
		for (Map.Entry<Integer, Sound> entry : msSound.entrySet()) {
			entry.getValue().stop();
			entry.getValue().release();
		}
	}

	/**
	 * Does nothing if the sound was never loaded.
	 */
	public void playSound(SOUNDTURE pSoundType) {
		if (msSound.get(pSoundType.mKey) != null)
			msSound.get(pSoundType.mKey).play();
	}

	/**
	 * Does nothing if the sound was never loaded.
	 */
	public void pauseSound(SOUNDTURE pSoundType) {
		if (msSound.get(pSoundType.mKey) != null)
			msSound.get(pSoundType.mKey).pause();
	}
}
