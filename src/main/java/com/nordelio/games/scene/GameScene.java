/*
 * Runs one round of a sorting game on a portrait AndEngine scene. A queue of people sprites waits
 * in the centre column, and the player swipes the bottom one left or right; the swipe scores only
 * if a toilet of the same type sits in that column, otherwise the person slides to that side's
 * bottom slot and the round ends. Touch callbacks only record coordinates, and a per-frame update
 * handler registered in startGame reads them and, in order, advances the timer and speed, runs a
 * random event every 15 points, refills the queue, applies the swipe and checks whether the bottom
 * person has left the screen. Toilets live in seven slots shared by mToilets, mToiletsPostion and
 * mToiletsType, and mPeopleType lists the types in play. Once isGameOver is set, the same handler
 * waits for mMenuBackToUp and then calls back() once to replay, advance or leave.
 */
package com.nordelio.games.scene;

import android.util.Log;

import com.nordelio.games.common.CommonConst;
import com.nordelio.games.common.GoogleAnalyticsUtils;
import com.nordelio.games.common.activity.F2FGameActivity;
import com.nordelio.games.common.base.BaseSprite;
import com.nordelio.games.common.scene.ContextMenuScene;
import com.nordelio.games.common.scene.F2FScene;
import com.nordelio.games.common.scene.dialog.EmptyDialog;
import com.nordelio.games.common.scene.dialog.ImageDialog;
import com.nordelio.games.common.store.data.PersonalAccount;
import com.nordelio.games.common.store.data.PersonalAccountTable;
import com.nordelio.games.entity.PeopleEntity;
import com.nordelio.games.entity.ToiletEntity;
import com.nordelio.games.res.Const;
import com.nordelio.games.res.PortConst;
import com.nordelio.games.res.Resource;
import com.nordelio.games.util.MyPortraitGameOverDialog;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.LoopShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.RotationModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;
import org.anddev.andengine.entity.shape.modifier.ease.EaseBackOut;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchException;
import org.anddev.andengine.extension.input.touch.detector.PinchZoomDetector;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.ScrollDetector;
import org.anddev.andengine.input.touch.detector.SurfaceScrollDetector;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.MathUtils;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Besides the game, the scroll callback pans the SmoothCamera and the pinch callbacks change its
 * zoom factor.
 */
public class GameScene extends F2FScene implements ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
	
	// ===========================================================
	// Constants
	// ===========================================================

	public enum ChildSceneStatus{
		UNDIFINE,
		GAME_HELP_DIALOG,
		GAME_START_DIALOG,
		GAME_OVER_FAIL,
		GAME_OVER_OK,
		GAME_NEXLLEVEL,
		GAME_PASSALLLEVEL,
		GAME_PASSALLLEVEL_LITE,
	}
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	private int					 	mLimitedTime 		= 0;
	private int 					mLimitedVal = 0;
	public boolean					isGameOver			= false;
	
	// layers
	private int						mBackLayerIndex 	= 0;
	private int						mForeLayerIndex		= 2;
	private int						mTileLayerIndex		= 1;
	public  Rectangle 				cameraRectangle;
	
	private int						level				= 0;
	
	private int						subLevel			= 0;
	
	private int 					insideIndex 		= 0;
	
	//region fields
	private ChangeableText 			mTextScore;
	
	private int						mLifeCount			= 0;
	private int						mBakLifeCount		= 0;
	
	// font and style resources
	private Font 					mFontScoreHint;
	
	private int mToiletStartX1 = 0;
	private int mToiletStartX2 = 0;
	private int mToiletStartY = 0;
	private int mPeopleStartX = 0;
	private int mPeopleStartY = 0;
	private int mPeopleMaxY = 0;
	private boolean mEnableTuch = false;
	
	
	private ChildSceneStatus mStatus = ChildSceneStatus.UNDIFINE;
	
	private int REMAIN_TIME = 0;
	
	private EmptyDialog mEmptyDialog;
	private ContextMenuScene mContextMenuScene;
	private int GAME_LIFE = 2;
	/**
	 * The waiting queue: index 0 is the bottom person, the only one a swipe can move and the one
	 * checkFail watches; higher indices sit further up the screen.
	 */
	private ArrayList<PeopleEntity> mPeopleArray = new ArrayList<PeopleEntity>();
	/**
	 * Recycle pool: swiped people land here once their fade ends, and createPeople takes them back
	 * from the front instead of building new entities.
	 */
	private ArrayList<PeopleEntity> mRemovePeopleArray = new ArrayList<PeopleEntity>();
	/**
	 * Types currently in play, one entry per toilet on screen; new people draw their type from
	 * this list, so every person has a toilet somewhere.
	 */
	private ArrayList<Integer> mPeopleType = new ArrayList<Integer>();
	/**
	 * Seven toilet slots: even indices form the left column (0, 2, 4, 6) and odd indices the right
	 * column (1, 3, 5), so the left holds at most four and the right three.
	 */
	private ToiletEntity [] mToilets = new ToiletEntity[7];
	/**
	 * Target x and y for each slot, filled by initSceneSize; swaps and new toilets tween sprites
	 * to these points.
	 */
	private int[][] mToiletsPostion = new int[7][2];
	/**
	 * One flag per toilet type index; getRandomToiletType collects the zero entries, so the count
	 * of zeros must stay equal to seven minus the size of mPeopleType.
	 */
	private int[] mToiletsType = new int[]{1,1,0,0,0,0,0};//0:without toilet  1: with toilet
	
	private TiledTextureRegion TTRToiletMark;
	private TiledTextureRegion TTRPeople;
	private TextureRegion TRDie;
	private BaseSprite dieSprite;
	
	/**
	 * Gate for GameOverDialog: it is cleared on the first call so the dialog is built only once
	 * per round.
	 */
	private boolean enableOp = false;
	
	private int mGameMode = 0;
	
	/**
	 * Set by the first ACTION_DOWN; until then updateTimers is skipped, so mPlaySeconds does not
	 * count before the player touches the screen.
	 */
	private boolean beFirstTouch = false;
	
	/**
	 * Score at which the last random event fired; playRandomAction waits until mScore is at least
	 * Interval above it.
	 */
	private long playRandomScroe = 0;
	/**
	 * Points between random events; updateSpeed also uses twice this value as its speed-up step.
	 */
	private int Interval = 15;
	
	private long rotationTime = 0;
	private boolean isRotation = false;
	/**
	 * True for 1000 ms after a swap (see updateIsChange); during that window movePeopleTo scores
	 * any swipe, matched or not.
	 */
	private boolean isChangeing = false;
	private long ChangeTime = 0;
	
	private boolean firstMoving = false;
	/**
	 * Layout scale factors set in loadScene; every sprite size and position in this class is
	 * multiplied by them.
	 */
	private float mMapScale_Width = 0;
	private float mMapScale_Height = 0;
	/**
	 * True from a successful swipe until the swiped person's fade ends; it blocks random events,
	 * new swipes and the fail check for that time.
	 */
	private boolean isMoving = false;
	
	private BaseSprite blackLight;
	
	//timer fields
	
	boolean mIsTimed = false;
	boolean isFirst = false;
	int     mPlaySeconds = 0;
	long    mUpdateTime = 0;
	float     pHeight = 0;
	private int INITPEOPLEARRAYNUM = 7;
	private int totalPeopleType = 7;
	/**
	 * Downward velocity given to people; it starts moving them only after the first successful
	 * swipe (see firstMoving).
	 */
	private float PeopleSpeed = 50;
	private int mSpeedScore = 0;
	
	private int distance = 0;
	
	/**
	 * Static, so a replay request survives into the next scene instance and is read by back().
	 */
	private static boolean isReplay = false;
	
	public float tagertPX =0;
	
	float baseX = 0;
	float baseY = 0;
	
	private int goalIndexY = -1;
	private int goalIndexX = -1;
	/**
	 * Touch coordinates as [x, y], written by onSceneTouchEvent and read in the update loop by
	 * updateActionMove and movePeopleTo.
	 */
	private float[] actionTouchDown = new float[2];
	private float[] actionTouchUp = new float[2];
	private float[] actionTouchMove = new float[2];
	private boolean isChildSceneClick = false;
	
	public boolean isTimeLimitedPlaying = false;
	public boolean isFirstUpdateBack = true;
	private long mPlayTime = 0;
	public boolean isUpdate = true;
	private boolean mMenuBackToUp = false;
	
	/**
	 * Star thresholds passed to getStarClassification when a passed round is saved.
	 */
	private int[] mStarLevel = new int[CommonConst.STAR_NUM];
	
	private boolean isLoadGameOver = false;
	
	public long startTimeValue = 0;
	private long mUpdateEmptyDialog = 0;
	
	private boolean isZoom = false;
	// ===========================================================
	// Constructors
	// ===========================================================
	public GameScene(F2FGameActivity pContext) {
		super(6,pContext);
		// The order matters: loadScene sets the map scales and loadResourse the texture regions,
		// and loadFont fetches the score font; startGame lays out the scene using all three, so it
		// must come last.
		LoadExtras();
		loadScene();
		loadFont();
		loadResourse();
		startGame();
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	
	
	public F2FGameActivity getContext()
	{
		return mContext;
	}
	
	private void loadFont() {
		mFontScoreHint = mContext.mResource.getBaseFontByKey(Resource.FONT.XSCORE.mKey);
	}
	
	
	
	/**
	 * load extras from mContext
	 */
	private void LoadExtras(){
		// Any failure is logged and leaves level, subLevel and insideIndex at their earlier
		// values, 0 on first construction.
		try
		{
			level    = mContext.getMGameInfo().getMLevelIndex();

			subLevel = mContext.getMGameInfo().getMSubLevelIndex();

			insideIndex = mContext.getMGameInfo().getMInsideIndex();
			
			Log.d("f2f_LoadExtras", "insideIndex:" + insideIndex);
		}
		catch (Exception e){
			Debug.e(e);
		}
	}

	private void loadResourse(){
		TTRToiletMark = mContext.mResource.getTiledTextureRegionByKey(Resource.TILEDTURE.TOILETMARK.mKey);
		TTRPeople = mContext.mResource.getTiledTextureRegionByKey(Resource.TILEDTURE.PEOPLE.mKey);
		TRDie = mContext.mResource.getTextureRegionByKey(Resource.TEXTURE.DIE.mKey);	
	}
	
	@Override
	public void back(){
		CommonConst.PASS_LEVEL_NUM = 0;
		disableHud();
		// isReplay is static, so it outlives this scene instance; it is cleared once used, and it
		// is checked before isNextLevel.
		if(isReplay)
		{
			isReplay = false;
			mContext.startNextLevel();
		}
		else if(isNextLevel)
			setNextLevel();
		else
		{
			if(PortConst.enableSubLevelOption)
				mContext.setStatus(F2FGameActivity.Status.SUBLEVEL_OPTION);
			else
				mContext.setStatus(F2FGameActivity.Status.MAINMENU);

			mContext.resetGameScene();
		}
	}
	
	/**
	 * Wires touch input, lays out the scene, starts the clock and registers the frame loop that
	 * drives the whole round.
	 */
	public void startGame()
	{
		this.setOnSceneTouchListener(this);
		this.enableSceneTouch();
		this.setTouchAreaBindingEnabled(true);
		// Read again here and copied into mGameMode.
		level    = mContext.getMGameInfo().getMLevelIndex();
		
		mGameMode = level;
		
		mIsTimed = true;
		
		enableOp = true;
	
		this.initializeScreen();
		
		this.iniTopRectangle();
		
		this.initializeHudScene();
		
		playRandomScroe = 0;
		
		beFirstTouch = false;
		
		// Both start at the same wall-clock millisecond; backToUpMenu later turns mPlayTime into
		// elapsed seconds, and GameOverDialog measures from startTimeValue.
		mPlayTime = startTimeValue = System.currentTimeMillis();
		
		this.playSounds(Resource.SOUNDTURE.START);
		
		// Step order each frame: speed and swap timeout first, then random events, then the queue
		// refill (only while a swipe is animating), then swipe handling (only while none is), and
		// the fail check last.
		this.registerUpdateHandler(new IUpdateHandler(){

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if(!isGameOver)
				{
					if(beFirstTouch)
					{
						updateTimers();
					}
					updateSpeed();
					updateIsChange();
					playRandomAction();
					updatePeoplePostion();
					updateActionMove();
					resetAllAction();
					checkFail();
				}
				else
				{
					 // checkBackToUpScene clears isUpdate after calling back(), so back() runs
					 // only once however many frames follow.
					 if(isUpdate)
						 checkBackToUpScene();
				}
			}

			@Override
			public void reset() {
				
				
			}
				
		});
	}

	/**
	 * Ends the swap grace window once a full second has passed since exchangeToilet set
	 * ChangeTime.
	 */
	private void updateIsChange()
	{
		if (isChangeing){
			if (System.currentTimeMillis() - ChangeTime >= 1000){
				isChangeing = false;
			}
		}
	}
	private void updateSpeed()
	{
		// This runs every frame; mSpeedScore makes the 1.01 factor apply once per nonzero multiple
		// of 30, so 50 becomes 50.5 at 30 and about 51 at 60.
		if (mScore!=0 && mScore%(Interval*2) == 0 && mScore != mSpeedScore){
			mSpeedScore = mScore;
			PeopleSpeed = PeopleSpeed*1.01f;
			// Running people get the new speed at once; recycled ones pick it up in createPeople.
			for (int i=0; i<mPeopleArray.size(); i++){
				mPeopleArray.get(i).peopleSprite.setVelocityY(PeopleSpeed);
			}
		}
	}
	/**
	 * Flips any upside-down toilet back once a second has passed since rotationChange; with the
	 * 0.2 s flip, a rotated toilet stays at 180 degrees for about 0.8 s before the 0.2 s turn
	 * back.
	 */
	private void resetAllAction()
	{
		if (System.currentTimeMillis() - rotationTime > 1000 && isRotation){
			for (int i=0; i<mToilets.length; i++){
				if (mToilets[i] != null){
					if (mToilets[i].toiletSprite.getRotation() != 0){
						mToilets[i].toiletSprite.addShapeModifier(new RotationModifier(0.2f,180,0));
						isRotation = false;
					}
				}
			}
		}
	}
	/**
	 * Picks one of four events whenever the score has climbed Interval points since the last one
	 * and no swipe is animating; harder events need more toilets on screen.
	 */
	private void playRandomAction()
	{
		if (!isMoving && mScore - playRandomScroe >= Interval)
		{
			playRandomScroe = mScore;
			// With n types in play: case 0 adds a toilet unless n is 7; case 1 swaps when n is at
			// least 3; cases 2 and 3 flash or flip when n is at least 5 and otherwise fall back to
			// swap (n at least 3) or add. For example at n = 4, case 2 swaps.
			int type = MathUtils.random(0, 3);
			switch(type){
			case 0:
				if (mPeopleType.size() < totalPeopleType){
					addToilet();
				}else{
					exchangeToilet();
				}
				break;
			case 1:
				if (mPeopleType.size() >= 3){
					exchangeToilet();
				}else{
					addToilet();
				}
				break;
			case 2:
				if (mPeopleType.size() >= 5){
					blackLight();
				}else{
					if (mPeopleType.size() >= 3){
						exchangeToilet();
					}else{
						addToilet();
					}
				}
				break;
			case 3:
				if (mPeopleType.size() >= 5){
					rotationChange();
				}else{
					if (mPeopleType.size() >= 3){
						exchangeToilet();
					}else{
						addToilet();
					}
				}
				break;
			
			}	
		}
	
	}
	/**
	 * The flash sprite is built once on the foreground layer and reused; each call shows it and
	 * replays the fade.
	 */
	private void blackLight()
	{
		if (blackLight == null){
			blackLight = new BaseSprite(0, 0, CommonConst.CAMERA_WIDTH, CommonConst.CAMERA_HEIGHT, mContext.mResource.getTextureRegionByKey(Resource.TEXTURE.BLACKLIGHT.mKey));
			this.getLayer(mForeLayerIndex).addEntity(blackLight);
		}
		blackLight.setVisible(true);
		// Two loops of 0.1 s up and 0.1 s down, 0.4 s in all, after which the listener hides the
		// sprite again.
		blackLight.addShapeModifier(new LoopShapeModifier(new IShapeModifier.IShapeModifierListener() {
			
			@Override
			public void onModifierFinished(IModifier<IShape> pModifier, IShape pItem) {
				
				blackLight.setVisible(false);
			}
		},2, new SequenceShapeModifier(
				new AlphaModifier(0.1f, 0.1f, 1f),
				new AlphaModifier(0.1f, 1f, 0.1f))));

	}
	/**
	 * Chooses a random filled slot in each column the same way exchangeToilet does, then flips one
	 * of the two by 180 degrees; resetAllAction turns it back.
	 */
	private void rotationChange()
	{
		
		int [] change = new int[]{-1,-1};
		int leftToiletNum = 0;
		int rightToiletNum = 0;
		for (int i=0; i<mToilets.length;i++){
			if (mToilets[i]!=null){
				if (i%2 == 0)
					leftToiletNum++;
				else
					rightToiletNum++;
			}
		}
		change[0] = MathUtils.random(0, leftToiletNum-1)*2;
		change[1] = MathUtils.random(0, rightToiletNum-1)*2+1;
		int i = MathUtils.random(0, 1) == 0?change[0]:change[1];
		mToilets[i].toiletSprite.addShapeModifier(new RotationModifier(0.2f, 0,180));
		rotationTime = System.currentTimeMillis();
		isRotation = true;
		
	}
	/**
	 * Adds one new toilet type to play and slides its toilet in from the top of its column; when
	 * all seven types are in play it swaps instead.
	 */
	private void addToilet()
	{
		if (mPeopleType.size() >=totalPeopleType){
			exchangeToilet();
			return;
		}
		// A placement always succeeds while fewer than seven toilets exist: a full column (four
		// left or three right) sends the toilet to the other column, which then must have a gap.
		int column = MathUtils.random(0, 1);
		int leftToiletNum=0,rightToiletNum = 0,toiletType;
		toiletType = getRandomToiletType();
		for (int i=0; i<mToilets.length; i+=2){
			if(mToilets[i] != null)
				leftToiletNum++;
		}
		for (int i=1; i<mToilets.length; i+=2){
			if (mToilets[i] != null)
				rightToiletNum++;
		}
		// Scans only even slots and fills the lowest empty one, which keeps the left column's
		// filled slots contiguous from slot 0.
		if (column == 0 && leftToiletNum < 4){
			for (int i=0; i<mToilets.length; i+=2){
				if (mToilets[i] == null){
					mPeopleType.add(toiletType);
					mToilets[i] = new ToiletEntity(toiletType,mToiletStartX1,0,
							mBackLayerIndex, this, mContext.mResource.getTiledTextureRegionByKey(Resource.TILEDTURE.TOILETMARK.mKey),CommonConst.RALE_SAMALL_VALUE);
					// The toilet is built at the column's x with y 0, then eases to its slot with
					// an overshoot.
					mToilets[i].toiletSprite.addShapeModifier(new MoveModifier(0.3f, mToilets[i].toiletSprite.getX(),mToiletsPostion[i][0],
							mToilets[i].toiletSprite.getY(),mToiletsPostion[i][1],EaseBackOut.getInstance()));
					break;
				}
			}
		}
		else if (column == 0 && leftToiletNum >= 4){
			for (int i=1; i<mToilets.length; i+=2){
				if (mToilets[i] == null){
					mPeopleType.add(toiletType);
					mToilets[i] = new ToiletEntity(toiletType,mToiletStartX2,0,
							mBackLayerIndex, this, mContext.mResource.getTiledTextureRegionByKey(Resource.TILEDTURE.TOILETMARK.mKey),CommonConst.RALE_SAMALL_VALUE);
					mToilets[i].toiletSprite.addShapeModifier(new MoveModifier(0.3f, mToilets[i].toiletSprite.getX(),mToiletsPostion[i][0],
							mToilets[i].toiletSprite.getY(),mToiletsPostion[i][1],EaseBackOut.getInstance()));
					break;
				}
			}
		}
		// This check runs after the left-column branch, but column 1 never enters it when column 0
		// was picked, so only one toilet is added per call.
		if (column == 1 && rightToiletNum < 3){
			for (int i=1; i<mToilets.length; i+=2){
				if (mToilets[i] == null){
					mPeopleType.add(toiletType);
					mToilets[i] = new ToiletEntity(toiletType,mToiletStartX2,0,
							mBackLayerIndex, this, mContext.mResource.getTiledTextureRegionByKey(Resource.TILEDTURE.TOILETMARK.mKey),CommonConst.RALE_SAMALL_VALUE);
					mToilets[i].toiletSprite.addShapeModifier(new MoveModifier(0.3f, mToilets[i].toiletSprite.getX(),mToiletsPostion[i][0],
							mToilets[i].toiletSprite.getY(),mToiletsPostion[i][1],EaseBackOut.getInstance()));
					break;
				}
			}
		}else if (column == 1 && rightToiletNum >= 3){
			for (int i=0; i<mToilets.length; i+=2){
				if (mToilets[i] == null){
					mPeopleType.add(toiletType);
					mToilets[i] = new ToiletEntity(toiletType,mToiletStartX1,0,
							mBackLayerIndex, this, mContext.mResource.getTiledTextureRegionByKey(Resource.TILEDTURE.TOILETMARK.mKey),CommonConst.RALE_SAMALL_VALUE);
					mToilets[i].toiletSprite.addShapeModifier(new MoveModifier(0.3f, mToilets[i].toiletSprite.getX(),mToiletsPostion[i][0],
							mToilets[i].toiletSprite.getY(),mToiletsPostion[i][1],EaseBackOut.getInstance()));
					break;
				}
			}
		}
		
		
	}
	
	/**
	 * Returns an unused type and marks it used. Example: with types 0 and 1 in play, freeTypes is
	 * {2, 3, 4, 5, 6} and one of them is picked. The caller must ensure fewer than seven types are
	 * in play, or the array is empty.
	 */
	private int getRandomToiletType(){
		int [] freeTypes = new int[totalPeopleType-mPeopleType.size()];
		for (int i=0; i<freeTypes.length; i++)
			freeTypes[i] = 0;
		int j = 0;
		for (int i=0; i<mToiletsType.length;i++){
			if (mToiletsType[i] == 0)
			{
				freeTypes[j] = i;
				j++;
			}
		}
		int index = MathUtils.random(0, freeTypes.length-1);
		mToiletsType[freeTypes[index]] = 1;
		return freeTypes[index];
	}

	/**
	 * Swaps a random left toilet with a random right one in the slot array, then tweens each
	 * sprite to its new slot over 0.3 s.
	 */
	private void exchangeToilet() 
	{
		int [] exchange = new int[]{-1,-1};
		int leftToiletNum = 0;
		int rightToiletNum = 0;
		for (int i=0; i<mToilets.length;i++){
			if (mToilets[i]!=null){
				if (i%2 == 0)
					leftToiletNum++;
				else
					rightToiletNum++;
			}
		}
		// Occupied slots always form a prefix of each column, because addToilet fills the lowest
		// empty slot and swaps only trade filled slots. So random(0, leftToiletNum-1)*2 always
		// lands on a filled even slot; three left toilets give 0, 2 or 4. Slots 0 and 1 are filled
		// at start and never set back to null, so both counts are at least 1.
		exchange[0] = MathUtils.random(0, leftToiletNum-1)*2;
		exchange[1] = MathUtils.random(0, rightToiletNum-1)*2+1;
		
		// Only the array entries change here; the sprites keep their old positions until the two
		// MoveModifiers below carry them across.
		ToiletEntity temp = mToilets[exchange[0]];
		mToilets[exchange[0]] = mToilets[exchange[1]];
		mToilets[exchange[1]] = temp;
		// Opens the one-second grace window checked by movePeopleTo and closed by updateIsChange.
		isChangeing = true;
		ChangeTime = System.currentTimeMillis();
		
		mToilets[exchange[0]].toiletSprite.addShapeModifier(new MoveModifier(0.3f, mToilets[exchange[0]].toiletSprite.getX(),mToiletsPostion[exchange[0]][0],
				mToilets[exchange[0]].toiletSprite.getY(),mToiletsPostion[exchange[0]][1]));
		mToilets[exchange[1]].toiletSprite.addShapeModifier(new MoveModifier(0.3f, mToilets[exchange[1]].toiletSprite.getX(),mToiletsPostion[exchange[1]][0],
				mToilets[exchange[1]].toiletSprite.getY(),mToiletsPostion[exchange[1]][1],new IShapeModifier.IShapeModifierListener(){

					@Override
					public void onModifierFinished(
							IModifier<IShape> pModifier, IShape pItem) {
					}}));
	}
	
	/**
	 * The round is lost when the bottom person drifts below the camera; this is skipped while a
	 * swipe is animating, since the queue is then being shifted.
	 */
	private void checkFail(){
		if (isMoving)
			return;
		// The queue must not be empty here.
		PeopleEntity pe = mPeopleArray.get(0);
		if (pe.peopleSprite.getY() > CommonConst.CAMERA_HEIGHT){
			this.showDie();
			this.GameOverDialog(true);
		}
	}
	
	/**
	 * Builds the die sprite on first use, centred horizontally and resting on the bottom edge at
	 * scaled size, then shows it with the game-over sound.
	 */
	private void showDie(){
		
		if (dieSprite == null){
			dieSprite = new BaseSprite((CommonConst.CAMERA_WIDTH - TRDie.getWidth()*mMapScale_Width)/2,CommonConst.CAMERA_HEIGHT - TRDie.getHeight()*mMapScale_Height
					,TRDie.getWidth()*mMapScale_Width, TRDie.getHeight()*mMapScale_Height,TRDie);			
			getLayer(mBackLayerIndex).addEntity(dieSprite);
			dieSprite.setVisible(false);
		}
		this.playSounds(SOUNDS_GAMEOVER);
		dieSprite.setVisible(true);
	}
	
	/**
	 * Refills after a swipe: once the new bottom person sits above the start line, a recycled
	 * person is added on top and the whole queue eases down into place.
	 */
	private void updatePeoplePostion(){
		if (!isMoving){
			return;
		}
		int i;
		if (mPeopleArray.get(0).peopleSprite.getY() < mPeopleStartY)
		{
			// The gap to close. Example: with PEOPLE_HEIGHT 80 and distance 16, a queue that has
			// not started falling leaves the next person 96 px above the start line, so every
			// person moves down 96 px.
			float dis = mPeopleStartY - mPeopleArray.get(0).peopleSprite.getY();
			this.createPeople();
			for (i=0; i<mPeopleArray.size(); i++)
				mPeopleArray.get(i).peopleSprite.addShapeModifier(new MoveModifier(0.2f, mPeopleArray.get(i).peopleSprite.getX(),
						mPeopleArray.get(i).peopleSprite.getX(),
						mPeopleArray.get(i).peopleSprite.getY(),
						mPeopleArray.get(i).peopleSprite.getY()+dis,EaseBackOut.getInstance()));
			// People stand still until the first successful swipe, and only then does the whole
			// queue start falling at PeopleSpeed.
			if (!firstMoving){
				firstMoving = true;
				for (i=0; i<this.mPeopleArray.size(); i++){
					mPeopleArray.get(i).peopleSprite.setVelocityY(PeopleSpeed);	
				}
			}	
		}
	}
	/**
	 * Uniform pick from the types in play; mPeopleType must hold at least one entry.
	 */
	private int getRandomPeopleType(){
		int type = MathUtils.random(0, mPeopleType.size()-1);
		return mPeopleType.get(type).intValue();
	}
	
	/**
	 * Adds a person only when the recycle pool has one; with an empty pool the queue is left one
	 * shorter.
	 */
	private void createPeople(){
		int type = getRandomPeopleType();
		if (mRemovePeopleArray.size() != 0)
		{
			PeopleEntity pe = mRemovePeopleArray.get(0);
			mRemovePeopleArray.remove(0);
			pe.set_type(type);
			// Placed one spacing above the current top person, so the queue stays evenly stacked.
			pe.peopleSprite.setPosition(mPeopleArray.get(mPeopleArray.size()-1).peopleSprite.getX(),
					mPeopleArray.get(mPeopleArray.size()-1).peopleSprite.getY()-distance-Const.PEOPLE_HEIGHT);
			pe.peopleSprite.clearShapeModifiers();
			pe.peopleSprite.setVisible(true);
			pe.peopleSprite.setAlpha(1);
			pe.peopleSprite.setVelocityY(PeopleSpeed);
			
			int flag = MathUtils.random(0, 1);
			if(mScore/Interval> 5 && flag == 1) // full spin on some people once the score passes five intervals
			{
					pe.peopleSprite.addShapeModifier(new LoopShapeModifier(new RotationModifier(1f, 0, 360)));	
			}
			else
				pe.peopleSprite.addShapeModifier(new LoopShapeModifier(new SequenceShapeModifier(
						new RotationModifier(0.5f, -10, 10),
						new RotationModifier(0.5f, 10,-10))));
			mPeopleArray.add(pe);
		}
	}
	
	/**
	 * Turns a recorded drag into a swipe. It acts only when the press started inside the bottom
	 * person's box and the pointer then moved more than 10 px sideways.
	 */
	private void updateActionMove(){
		if (isMoving){
			actionTouchDown[1] = actionTouchDown[0] = 0;
			actionTouchMove[1] = actionTouchMove[0] = 0;
			return;
		}
		// The press x must fall within the centre column and its y within the bottom sprite's
		// height, and a press with no move yet is ignored.
		if (actionTouchDown[0] < mPeopleStartX  || actionTouchDown[0] > mPeopleStartX + Const.PEOPLE_WIDTH
				||(actionTouchDown[0] == actionTouchMove[0] && actionTouchDown[1] == actionTouchMove[1])
				|| actionTouchDown[1] < mPeopleArray.get(0).peopleSprite.getY()
				|| actionTouchDown[1] > mPeopleArray.get(0).peopleSprite.getY() + mPeopleArray.get(0).peopleSprite.getHeight())
			return;

		PeopleEntity selectedPeople = mPeopleArray.get(0);
		// Coordinates are zeroed after a swipe, so one drag cannot trigger a second swipe on the
		// next frame.
		if (actionTouchMove[0] - actionTouchDown[0] > 10){
			this.movePeopleTo(selectedPeople,true);
			actionTouchDown[1] = actionTouchDown[0] = 0;
			actionTouchMove[1] = actionTouchMove[0] = 0;
		}
		else if (actionTouchMove[0] - actionTouchDown[0] < -10){
			this.movePeopleTo(selectedPeople,false);
			actionTouchDown[1] = actionTouchDown[0] = 0;
			actionTouchMove[1] = actionTouchMove[0] = 0;
		}
	}
	
	/**
	 * Right swipes search the odd (right) slots and left swipes the even (left) slots for a toilet
	 * of the person's type.
	 */
	private void movePeopleTo(PeopleEntity pPeople,boolean pToRight){
		boolean isMatch = false;
		int whichToilet;
		if(pToRight){//right

			// Starting at mToilets.length - 2 = 5 gives slots 5, 3 and 1. With no match the loop
			// ends at -1, which is used below only when isChangeing is true, and then only past
			// the guarded scale step.
			for (whichToilet = mToilets.length -2; whichToilet >=0; whichToilet-=2){
				if (mToilets[whichToilet] != null){
					if (mToilets[whichToilet].type == pPeople.type)
						{
						isMatch = true;
						break;
						}
				}
			}
			// A miss outside the swap window ends the round: the person slides to the right
			// column's bottom slot (slot 1), and the dialog opens when that move finishes.
			if (!isMatch && !isChangeing){
				this.playFailSound(pPeople.type);
				pPeople.peopleSprite.setVelocity(0);
				pPeople.peopleSprite.addShapeModifier(new MoveModifier(0.2f, pPeople.peopleSprite.getX(),
						mToiletsPostion[1][0], pPeople.peopleSprite.getY(),mToiletsPostion[1][1],new IShapeModifier.IShapeModifierListener(){
					@Override
					public void onModifierFinished(
							IModifier<IShape> pModifier, IShape pItem) {
						GameOverDialog(true);
						
					}}));
				return;
			}
			// The matched toilet pulses 1 to 1.2 and back; during a swap window there may be no
			// match, so the pulse is skipped.
			if (!isChangeing)
				mToilets[whichToilet].toiletSprite.addShapeModifier(new SequenceShapeModifier(
						new ScaleModifier(0.5f, 1, 1.2f),
						new ScaleModifier(0.5f, 1.2f,1f)));
			this.playSounds(SOUNDS_MOVERIGHT);
			isMoving = true;
			float angle;
			// Drag slope dy/dx, clamped to ±0.5. Example: a drag of 40 px right and 10 px down
			// gives 0.25, so the vertical speed is 800 × 0.25 = 200.
			angle = (actionTouchMove[1]-actionTouchDown[1])/(actionTouchMove[0]-actionTouchDown[0]);
			if(angle >0.5)
				angle = 0.5f;
			else if(angle < -0.5)
				angle = -0.5f;
			pPeople.peopleSprite.setVelocity(CommonConst.RALE_SAMALL_VALUE*800,actionTouchMove[0] == actionTouchDown[0]?0:800*angle);
			// Removed from the queue at once, so the next person becomes index 0 while this one
			// flies off and fades for 0.3 s.
			mPeopleArray.remove(pPeople);
			pPeople.peopleSprite.addShapeModifier(new AlphaModifier(0.3f, 1f, 0.1f,new IShapeModifier.IShapeModifierListener(){

				@Override
				public void onModifierFinished(
						IModifier<IShape> pModifier, IShape pItem) {
					pPeople.peopleSprite.setVisible(false);
					pPeople.peopleSprite.setVelocity(0);
					isMoving = false;
					mRemovePeopleArray.add(pPeople);
				}
				
			}));

			// Pre-increments mScore and then shows it; random events and speed-ups react to the
			// new value on later frames.
			setmScore(++mScore);
		
		}else{//left
			
			// Starting at length - 1 = 6 gives the left slots 6, 4, 2 and 0.
			for (whichToilet = mToilets.length -1; whichToilet >=0; whichToilet-=2){
				if (mToilets[whichToilet] != null){
					if (mToilets[whichToilet].type == pPeople.type)
					{
					isMatch = true;
					break;
					}
				}
			}

			// A left miss slides the person to slot 0, the left column's bottom.
			if (!isMatch && !isChangeing){
				this.playFailSound(pPeople.type);
				pPeople.peopleSprite.setVelocity(0);
				pPeople.peopleSprite.addShapeModifier(new MoveModifier(0.2f, pPeople.peopleSprite.getX(),
						mToiletsPostion[0][0], pPeople.peopleSprite.getY(),mToiletsPostion[0][1],new IShapeModifier.IShapeModifierListener(){

					@Override
					public void onModifierFinished(
							IModifier<IShape> pModifier, IShape pItem) {
						GameOverDialog(true);
					}}));
			}else{
				if(!isChangeing)
					mToilets[whichToilet].toiletSprite.addShapeModifier(new SequenceShapeModifier(
						new ScaleModifier(0.2f, 1, 1.2f),
						new ScaleModifier(0.2f, 1.2f,1f)));
				this.playSounds(SOUNDS_MOVERIGHT);
				isMoving = true;
				float angle;
				angle = (actionTouchMove[1]-actionTouchDown[1])/(actionTouchMove[0]-actionTouchDown[0]);
				if(angle >0.5)
					angle = 0.5f;
				else if(angle < -0.5)
					angle = -0.5f;
					
				// Both components are negated. With a leftward drag dx is negative, so -800 ×
				// angle keeps the vertical direction of the drag; for example, 40 px left and 10
				// px down gives angle -0.25 and a vertical speed of +200.
				pPeople.peopleSprite.setVelocity(-CommonConst.RALE_SAMALL_VALUE*800,actionTouchMove[0] == actionTouchDown[0]?0:-800*angle);
					mPeopleArray.remove(pPeople);
					
					pPeople.peopleSprite.addShapeModifier(new AlphaModifier(0.3f, 1f, 0.1f,new IShapeModifier.IShapeModifierListener(){

						@Override
						public void onModifierFinished(
								IModifier<IShape> pModifier, IShape pItem) {
							pPeople.peopleSprite.setVisible(false);
							pPeople.peopleSprite.setVelocity(0);
							isMoving = false;
							mRemovePeopleArray.add(pPeople);
						}
						
					}));
	
				setmScore(++mScore);
			}
		}
	}
	/**
	 * Types 1 and 6 share the woman sound; types outside 0 to 6 play nothing.
	 */
	private void playFailSound(int type){
		switch(type){
		case 0:
			this.playSounds(SOUNDS_MAN);
			break;
		case 1:
			this.playSounds(SOUNDS_WOMAN);
			break;
		case 2:
			this.playSounds(SOUNDS_UNHUMEN);
			break;
		case 3:
			this.playSounds(SOUNDS_DISABLE);
			break;
		case 4:
			this.playSounds(SOUNDS_BABY);
			break;
		case 5:
			this.playSounds(SOUNDS_DOG);
			break;
		case 6:
			this.playSounds(SOUNDS_WOMAN);
			break;
		}
	}
	// counts the played seconds up once per second
	private void updateTimers(){
		
		// mUpdateTime starts at 0, so the first tick after the first touch counts a second at
		// once. Each later tick resets the reference to now, so time past the 1000 ms is dropped.
		if(mIsTimed)
		{
			//first time , remain = limited time
			if(isFirst)
			{
				mPlaySeconds = mLimitedTime;
				mUpdateTime = System.currentTimeMillis();
				isFirst = false;
			}
			if ((System.currentTimeMillis() - mUpdateTime) >= 1000){
					mUpdateTime = System.currentTimeMillis();
					mPlaySeconds++;
			}
		}
		
	}
	
	/**
	 * The game entities need the map scales and texture regions already loaded, so this runs only
	 * from startGame.
	 */
	private void initializeScreen(){
		this.setBackgroundLayer();
	
		this.initializeGameEntity();
		
		this.setForegroundLayer();
		
	}

	public void iniTopRectangle()
	{
		
	}
	
	/**
	 * Sets a static background, the game picture and the score panel on the back layer, plus the
	 * score text on the front layer.
	 */
	private void setBackgroundLayer(){
		TextureRegion textureRegion = mContext.mResource.getTextureRegionByKey(Resource.TEXTURE.GAME_GAMEBG.mKey);
		// A single parallax entity with factor 0 keeps the background still.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		autoParallaxBackground.addParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, 0, CommonConst.CAMERA_WIDTH, CommonConst.CAMERA_HEIGHT, textureRegion)));
		this.setBackground(autoParallaxBackground);
		BaseSprite gamePic = new BaseSprite(0 ,0 ,CommonConst.CAMERA_WIDTH ,CommonConst.CAMERA_HEIGHT,mContext.mResource.getTextureRegionByKey(Resource.TEXTURE.GAME_PIC.mKey));
		this.getLayer(mBackLayerIndex).addEntity(gamePic);
		TextureRegion scoreDialogRegion = mContext.mResource.getTextureRegionByKey(Resource.TEXTURE.SCOREDIALOG.mKey);
		// The score panel is right-aligned at the top, at its texture size times the map scales.
		BaseSprite scoreDialog = new BaseSprite(CommonConst.CAMERA_WIDTH - scoreDialogRegion.getWidth()*mMapScale_Width, 0, scoreDialogRegion.getWidth()*mMapScale_Width
				,scoreDialogRegion.getHeight()*mMapScale_Height,scoreDialogRegion);
		this.getLayer(mBackLayerIndex).addEntity(scoreDialog);
		mTextScore = new ChangeableText(0, 0, mFontScoreHint,
				getScoreFormartString(mScore,5), 5);
		// The score text was built with room for five characters, matching the padding width used
		// by getScoreFormartString.
		mTextScore.setPosition(CommonConst.CAMERA_WIDTH - 165*mMapScale_Width, 60*mMapScale_Height); 
		mTextScore.setRotation(20);
		this.getLayer(mForeLayerIndex).addEntity(mTextScore);
		
	}
	
	/**
	 * Left-pads with zeros up to pLenght characters: (42, 5) gives "00042", while a value already
	 * that long or longer, such as 123456, is returned as is.
	 */
	private String getScoreFormartString(int pValue,int pLenght)
	{
		String str = String.valueOf(pValue);
		int length = str.length(); 
		for(int i = 0;i < (pLenght - length);i++)
		{
			str = "0" + str;
		}
		return str;
	}
	
	private void setForegroundLayer(){
	}

	/**
	 * initSceneSize must run first for positions, and initPeopleTypes before initPeopleArray so
	 * the first people can only be types 0 and 1.
	 */
	private void initializeGameEntity(){
		this.initSceneSize();
		this.initPeopleTypes();
		this.initPeopleArray();
	}
	private void initPeopleTypes()
	{
		mPeopleType.add(0);
		mPeopleType.add(1);
	}
	private void initPeopleArray(){
		int i,pType;
		for (i=0; i<INITPEOPLEARRAYNUM; i++){
			pType = getRandomPeopleType();
			PeopleEntity newPeople;
			// Person i starts i spacings above the start line. Example: with PEOPLE_HEIGHT 80 and
			// distance 16, person 3 sits 288 px above mPeopleStartY.
			newPeople = new PeopleEntity(pType, mPeopleStartX, mPeopleStartY-i*Const.PEOPLE_HEIGHT-distance*i,
					mTileLayerIndex, this, mContext.mResource.getTiledTextureRegionByKey(Resource.TILEDTURE.PEOPLE.mKey).clone(),CommonConst.RALE_SAMALL_VALUE);
			
			newPeople.peopleSprite.addShapeModifier(new LoopShapeModifier(new SequenceShapeModifier(
					new RotationModifier(0.5f, -10, 10),
					new RotationModifier(0.5f, 10,-10))));
			mPeopleArray.add(newPeople);
		}
		// nextInt(1) always returns 0, so slot 0 (left) starts as type 0 and slot 1 (right) as
		// type 1, matching mPeopleType and the two flags set below.
		int type = (new Random()).nextInt(1);
		mToilets[0] = new ToiletEntity(type, mToiletsPostion[0][0], mToiletsPostion[0][1], mBackLayerIndex, this, mContext.mResource.getTiledTextureRegionByKey(Resource.TILEDTURE.TOILETMARK.mKey).clone(),CommonConst.RALE_SAMALL_VALUE);
		mToilets[1] = new ToiletEntity(type == 0?1:0, mToiletsPostion[1][0], mToiletsPostion[1][1], mBackLayerIndex, this,  mContext.mResource.getTiledTextureRegionByKey(Resource.TILEDTURE.TOILETMARK.mKey).clone(),CommonConst.RALE_SAMALL_VALUE);
		mToiletsType[0] = 1;
		mToiletsType[1] = 1;
		
	}
	

	
	/**
	 * Derives all layout sizes from tile sizes times the map scales and writes the people and
	 * toilet sizes into Const, which the swipe, refill and slot code here read.
	 */
	private void initSceneSize(){
		// Gap between stacked people and toilets: one fifth of a scaled tile height, so a 100 px
		// tile at scale 1 gives 20 px.
		distance = (int)(this.TTRPeople.getTileHeight()*mMapScale_Height/5);
		mToiletStartY = (int) (CommonConst.CAMERA_HEIGHT - mMapScale_Height*100);
		mToiletStartX1 = (int)(mMapScale_Width*20);
		mToiletStartX2 = (int) (CommonConst.CAMERA_WIDTH - TTRToiletMark.getTileWidth()*mMapScale_Width - mMapScale_Width*20);
		mPeopleStartX = (int) ((CommonConst.CAMERA_WIDTH - TTRPeople.getTileWidth()*mMapScale_Width)/2);
		mPeopleStartY = (int) (CommonConst.CAMERA_HEIGHT - mMapScale_Height*100 - TTRPeople.getTileWidth()*mMapScale_Height);
		mPeopleMaxY = CommonConst.CAMERA_HEIGHT;
		
		Const.PEOPLE_HEIGHT = (int)(TTRPeople.getTileWidth()*mMapScale_Height);
		Const.PEOPLE_WIDTH = (int)(TTRPeople.getTileHeight()*mMapScale_Width);
		Const.TOILET_HEIGHT = (int)(TTRToiletMark.getTileWidth()*mMapScale_Height);
		Const.TOILET_WIDTH = (int) (TTRToiletMark.getTileHeight()*mMapScale_Width);
		
		// even slots on the left column, odd slots on the right, stacked upwards
		for (int i=0; i<mToiletsPostion.length; i++)
		{
				mToiletsPostion[i][0] = i%2==0?mToiletStartX1:mToiletStartX2;
				// Slots 0 and 1 share the bottom row; each later pair sits one toilet height plus
				// gap higher. Example: with TOILET_HEIGHT 60 and distance 12, slot 4 is 144 px
				// above mPeopleStartY.
				mToiletsPostion[i][1] = mPeopleStartY - (i/2)*(Const.TOILET_HEIGHT+distance);
		}
	}
	// sound types for playSounds(int)
	public static int SOUNDS_MAN = 1;
	public static int SOUNDS_WOMAN = 2;
	public static int SOUNDS_DOG = 3;
	public static int SOUNDS_DISABLE = 4;
	public static int SOUNDS_UNHUMEN = 5;
	public static int SOUNDS_BABY = 6;
	public static int SOUNDS_MOVERIGHT = 7;
	public static int SOUNDS_GAMEOVER = 8;
	/**
	 * Does nothing while music is off; a value that matches no SOUNDS_ constant also plays
	 * nothing.
	 */
	public void playSounds(int pSoundType){
		
		if(CommonConst.GAME_MUSIC_ON)
		{
			if(pSoundType == SOUNDS_BABY)
			{
				mContext.mResource.playSound(Resource.SOUNDTURE.BABY);
			}
			else if(pSoundType == SOUNDS_DISABLE)
			{
				mContext.mResource.playSound(Resource.SOUNDTURE.DISABLE);
			}
			else if(pSoundType == SOUNDS_DOG)
			{
				mContext.mResource.playSound(Resource.SOUNDTURE.DOG);
			}
			else if(pSoundType == SOUNDS_MAN)
			{
				mContext.mResource.playSound(Resource.SOUNDTURE.MAN);
			}
			else if(pSoundType == SOUNDS_MOVERIGHT)
			{
				mContext.mResource.playSound(Resource.SOUNDTURE.MOVE_RIGHT);
			}
			else if(pSoundType == SOUNDS_UNHUMEN)
			{
				mContext.mResource.playSound(Resource.SOUNDTURE.UNHUMEN);
			}
			else if(pSoundType == SOUNDS_WOMAN)
			{
				mContext.mResource.playSound(Resource.SOUNDTURE.WOMAN);
			}	
			else if(pSoundType == SOUNDS_GAMEOVER)
			{
				mContext.mResource.playSound(Resource.SOUNDTURE.GAMEOVER);
			}	
			
		}
	
	}
	/**
	 * Sets up the empty dialog, the scroll and pinch detectors and the map scales; it runs in the
	 * constructor before startGame, which depends on those scales.
	 */
	@Override
	public void loadScene() {
		
		mEmptyDialog = new EmptyDialog(1, mContext.getEngine().getCamera());
		
		this.mScrollDetector = new SurfaceScrollDetector(this);
		// Pinch zoom stays null when multi-touch is unavailable or its setup throws.
		if(MultiTouch.isSupportedByAndroidVersion()) {
			try {
				this.mPinchZoomDetector = new PinchZoomDetector(this);
			} catch (final MultiTouchException e) {
				this.mPinchZoomDetector = null;
			}
		} else {
			this.mPinchZoomDetector = null;
		}
		this.enableSceneTouch();
		this.setTouchAreaBindingEnabled(true);
		// The width scale divides by the max height and the height scale by the max width.
		this.mMapScale_Width = (float) CommonConst.CAMERA_WIDTH/CommonConst.CAMERA_MAX_HEIGHT;
		this.mMapScale_Height = (float) CommonConst.CAMERA_HEIGHT/CommonConst.CAMERA_MAX_WIDTH;
	}

	private void initializeHudScene(){
		// DO NOTHING
	}
	/**
	 * Only records coordinates; the update loop decides what they mean. Always returns true, and
	 * touches are ignored once the round is over.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if(isGameOver)
			return true;
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{
			// The first press also starts the play-seconds timer.
			this.beFirstTouch = true;
			// Down and move start equal, so updateActionMove sees no drag until an ACTION_MOVE
			// arrives.
			actionTouchMove[1] = actionTouchDown[1] = pSceneTouchEvent.getY();
			actionTouchMove[0] = actionTouchDown[0] = pSceneTouchEvent.getX();
		}
		else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		{
					actionTouchUp[1] = pSceneTouchEvent.getY();
					actionTouchUp[0] = pSceneTouchEvent.getX();
		}
		else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
		{
			actionTouchMove[0] = pSceneTouchEvent.getX();
			actionTouchMove[1] = pSceneTouchEvent.getY();
		}
		return true;
	}	
	
	public void driveMole()
	{
	
	}
	
	public boolean isChildSceneClick() {
		return isChildSceneClick;
	}

	@Override
	public void setChildSceneClick(boolean isChildSceneClick) {
		this.isChildSceneClick = isChildSceneClick;
	}
	
	@Override
	public void enableHud(){
	}
	
	@Override
	public  ContextMenuScene getmContextMenuScene() {
		return mContextMenuScene;
	}

	/**
	 * mContextMenuScene is created in showContextMenu, so that must have run first.
	 */
	@Override
	public void clearContextMenu(){
		mContextMenuScene.clearContextMenu(F2FGameActivity.Status.GAME);
	}
	
	/**
	 * The menu scene is built once, then reloaded and shown again on later calls.
	 */
	@Override
	public void showContextMenu(){
		disableHud();
		
		if(mContextMenuScene == null){
			mContextMenuScene = new ContextMenuScene(mContext.getEngine().getCamera(), mContext);	
			this.setChildScene(mContextMenuScene, false, true, true);
		}
		else{
			mContextMenuScene.loadScene(false);
			this.setChildScene(mContextMenuScene, false, true, true);
		}
	}
	
	@Override
	public void disableHud(){
	
	}
	boolean isNextLevel;
	/**
	 * Runs from the update loop after the round is over; it clears both flags before calling
	 * back(), so it fires once.
	 */
	private void checkBackToUpScene()
	{
		if(mMenuBackToUp)
		{
			destroyAllObject();
			mMenuBackToUp = false;
			isUpdate =false;
			back();
		}
	}
	
	private void destroyAllObject()
	{
	}

	/**
	 * Leaves immediately through the activity rather than waiting for the update loop.
	 */
	@Override
	public void backToUpMenu() {
		isGameOver = true;
		mMenuBackToUp = true;
		// Turns the start timestamp into elapsed seconds in place, for example 42,500 ms later
		// gives 42.
		mPlayTime = (System.currentTimeMillis() - mPlayTime)/1000;
		GoogleAnalyticsUtils.setTracker("play_end" + String.valueOf(mContext.getMGameInfo().getMLevelIndex())
				+ "_" + String.valueOf(mContext.getMGameInfo().getMInsideIndex()) + "/back_" + String.valueOf(mPlayTime));
		disableHud();
		//back to menu scene or sub level menu
		if(PortConst.enableSubLevelOption)
			mContext.setStatus(F2FGameActivity.Status.SUBLEVEL_OPTION);
		else
			mContext.setStatus(F2FGameActivity.Status.MAINMENU);

		//lastly, reset the game scene
		mContext.resetGameScene();
	}

	/**
	 * Sets isGameOver, mMenuBackToUp and the static isReplay, so the next frame's
	 * checkBackToUpScene calls back(), which starts the level again through the activity.
	 */
	@Override
	public void rePlayGame() {
		enableOp = false;
		isChildSceneClick = true;
		mIsTimed = true;
		isFirst = true;
		mLimitedTime = mLimitedVal;
		mScore = 0;
		mLifeCount = mBakLifeCount;
		enableOp = true;
		this.isUpdate = true;
		isReplay = true;
		this.isGameOver = true;
		this.mMenuBackToUp = true;
		int i;
		// Toilet and people sprites are taken off their layers at once rather than waiting for
		// back().
		for (i=0; i<mToilets.length; i++){
			if (mToilets[i] != null)
				getLayer(mBackLayerIndex).removeEntity(mToilets[i].toiletSprite);
		}
			
		for (i=0; i<mPeopleArray.size(); i++){
			if (mPeopleArray.get(i) != null)
				getLayer(mTileLayerIndex).removeEntity(mPeopleArray.get(i).peopleSprite);
		}
	}

	@Override
	public void onTextDialogCancelBtn() {
		
		this.backToUpMenu();
	}

	
	@Override
	public void onMenuBtn() {
		this.isLoadGameOver = false;
		this.backToUpMenu();
	}

	@Override
	public void onReplayBtn() {
		this.isLoadGameOver = false;
		this.rePlayGame();
	}

	/**
	 * Follows the same path as a replay, but back() sees isNextLevel and calls setNextLevel.
	 */
	@Override
	public void onNextLevelBtn() {
		this.isLoadGameOver = false;
			this.isChildSceneClick = true;
			this.isUpdate = true;
			this.isNextLevel = true;
			this.isGameOver = true;
			this.mMenuBackToUp = true;
	}
	
	public void setNextLevel()
	{
		disableHud();
		// Moves to the following inside level by storing insideIndex + 1 before asking the
		// activity to start it.
		mContext.getMGameInfo().setMInsideIndex(insideIndex+1);
		mContext.startNextLevel();
	}

	@Override
	public void onImageDialogCancelBtn() {

		isChildSceneClick = true;
		this.enableHud();
	}
	
	@Override
	public void onTextDialogOKBtn() {
		switch(mStatus){
		default:
			isChildSceneClick = true;
			break;
		}
	}
	@Override
	public void operSound(boolean pGameResumed)
	{
		if(CommonConst.GAME_MUSIC_ON)
		{
		}	
	}
	
	public void playSounds(Resource.SOUNDTURE pSoundType){
		
		if(CommonConst.GAME_MUSIC_ON)
		{
			mContext.mResource.playSound(pSoundType);
		}
	
	}
	/**
	 * Ends the round: it dims toilets and people to 30% alpha, logs analytics, saves progress and
	 * shows the result dialog as a child scene. Both fail paths in this class pass true for
	 * pIsPass.
	 */
	public void GameOverDialog(boolean pIsPass)
	{
		// enableOp makes this run once per game, and isGameOver stops the game loop, so checkFail
		// calls it only once.
		if(!enableOp)
			return;
		enableOp = false;
		isGameOver = true;
		int i;
		for (i=0; i<mToilets.length; i++){
			if (mToilets[i] != null)
				mToilets[i].toiletSprite.setAlpha(0.3f);
		}
			
		for (i=0; i<mPeopleArray.size(); i++){
			if (mPeopleArray.get(i) != null)
				mPeopleArray.get(i).peopleSprite.setAlpha(0.3f);
		}
		// Level and inside indices are logged one-based, with the seconds since startTimeValue.
		if(pIsPass)
			GoogleAnalyticsUtils.setTracker("stage_clear_" + String.valueOf(mContext.getMGameInfo().getMLevelIndex()+1) + "_" + String.valueOf(mContext.getMGameInfo().getMInsideIndex()+1) +
					"/times/" + String.valueOf((System.currentTimeMillis() - this.startTimeValue)/1000));
		else
			GoogleAnalyticsUtils.setTracker("play_end_" + String.valueOf(mContext.getMGameInfo().getMLevelIndex()+1) + "_" + String.valueOf(mContext.getMGameInfo().getMInsideIndex()+1) +
					"/failure/times/" + String.valueOf((System.currentTimeMillis() - this.startTimeValue)/1000));

		saveGameInfo(mScore,pIsPass);
		// Read after saveGameInfo, so it reflects any update that call made.
		int maxScore = mContext.getMGameInfo().getMaxLevelScoreByIndex(level,subLevel,insideIndex);
		
		mStatus = ChildSceneStatus.GAME_NEXLLEVEL;
		
				MyPortraitGameOverDialog dialog;
				boolean isThreeBtn = true;
				// Two buttons instead of three on the last inside level of the mode, for example
				// inside index 9 when LevelInfo gives 10, and always on a failed round.
				if(insideIndex == PortConst.LevelInfo[Const.GAME_MODEID][0]-1)
					isThreeBtn = false;
				
				if(!pIsPass)
					isThreeBtn = false;
				
				// The title is one-based "level-inside": level 0 and inside index 2 give "1-3".
				dialog = new MyPortraitGameOverDialog(mContext.getEngine().getCamera(),mContext,
						isThreeBtn,pIsPass,String.valueOf(level+1)+"-"+String.valueOf(insideIndex+1),maxScore, mScore,
						mPlaySeconds,false);
				setChildScene(dialog,false,true,true);	
				this.disableHud();
		
	}

	/**
	 * Only a passed round is saved: score, stars, unlocking of the next inside level, then
	 * persistence and gold.
	 */
	private void saveGameInfo(int pScoreValue,boolean pIsPass)
	{
		if(pIsPass)
		{
			mContext.getMGameInfo().updateScoreByIndex(level, subLevel, insideIndex, pScoreValue);
			int star = mContext.getMGameInfo().getStarClassification(mStarLevel,pScoreValue);
			mContext.getMGameInfo().updateStarByIndex(level, subLevel, insideIndex, star);
			
			// Unlocks insideIndex + 1 within the same level and sub-level.
			mContext.getMGameInfo().updateEnableByIndex(level,subLevel,insideIndex+1,true);

			mContext.getMGameInfo().saveGameInfo(mContext);
			this.setGoldSore(pScoreValue);
		}
	}
	
	/**
	 * In store mode the round's score is added to the first account's gold. A write failure is
	 * only logged, and the in-memory count keeps the increase.
	 */
	private void setGoldSore(int pGoldenCount)
	{
		if(PortConst.enableStoreMode)
		{
			PersonalAccountTable personalAccountTable = F2FGameActivity.getTableLoad().getmPersonalAccountTable();
			PersonalAccount accout = personalAccountTable.getPersonalAccountList().get(0);
			accout.setGolden_count(accout.getGolden_count()+pGoldenCount);
			try
			{
				personalAccountTable.write();
			}
			catch(Exception e)
			{
				Log.e("f2fError",e.toString());
			}	
		}
	}
	
	@Override
	public void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent,
			float pDistanceX, float pDistanceY) {
	
		// Dividing by zoom keeps the pan matched to the finger: at zoom 2, a 100 px drag moves the
		// camera centre 50 units.
		final float zoomFactor = ((SmoothCamera) mContext.getEngine().getCamera()).getZoomFactor();
		((SmoothCamera) mContext.getEngine().getCamera()).offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
	
	}
	
	private float mPinchZoomStartedCameraZoomFactor;
	
	private SurfaceScrollDetector mScrollDetector;
	private PinchZoomDetector mPinchZoomDetector;
	@Override
	public void onPinchZoom(PinchZoomDetector pPinchZoomDetector,
			TouchEvent pTouchEvent, float pZoomFactor) {
		if(!this.hasChildScene())
		{
			this.disableHud();
			this.mPinchZoomStartedCameraZoomFactor = ((SmoothCamera) mContext.getEngine().getCamera()).getZoomFactor();
		}
	
	}
	
	@Override
	public void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector,
			TouchEvent pTouchEvent, float pZoomFactor) {
		// The final zoom is the start factor times the pinch factor (1.0 × 1.5 gives 1.5), and an
		// empty dialog then covers the scene.
		if(!this.hasChildScene())
		{
			((SmoothCamera) mContext.getEngine().getCamera()).setZoomFactor(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor);
			setEmptyDialog();
		}
	
	}
	
	/**
	 * Records when the zoom ended so updateZoomTime can close the dialog and reset the zoom after
	 * five seconds.
	 */
	private void setEmptyDialog()
	{
		isZoom = true;
		mUpdateEmptyDialog = System.currentTimeMillis();
		this.setChildScene(mEmptyDialog, false, true, true);
	}
	@Override
	public void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector,
			TouchEvent pSceneTouchEvent) {
		if(!this.hasChildScene())
		{
			this.disableHud();
			this.mPinchZoomStartedCameraZoomFactor = ((SmoothCamera) mContext.getEngine().getCamera()).getZoomFactor();
		}
	
	}
	
	/**
	 * Five seconds after a zoom in a running game it removes the child scene, restores the HUD and
	 * sets the zoom back to 1.
	 */
	private void updateZoomTime()
	{
		if(!isGameOver && isZoom)
		{
			if((System.currentTimeMillis() - mUpdateEmptyDialog) >= 5000)
			{
				isZoom = false;
				
				this.clearChildScene();
				this.enableHud();
				((SmoothCamera) mContext.getEngine().getCamera()).setZoomFactor(1);
			}
		}
	}

	public int getmScore() {
		return mScore;
	}

	/**
	 * Also refreshes the zero-padded label, so mTextScore must already exist.
	 */
	public void setmScore(int mScore) {
		this.mScore = mScore;
		mTextScore.setText(getScoreFormartString(mScore,5));
	}

	public boolean ismEnableTuch() {
		return mEnableTuch;
	}

	public void setmEnableTuch(boolean mEnableTuch) {
		this.mEnableTuch = mEnableTuch;
	}
	public void setGoalIndexY(int goalIndexY) {
		this.goalIndexY = goalIndexY;
	}
	public int getGoalIndexY() {
		return goalIndexY;
	}
	public void setGoalIndexX(int goalIndexX) {
		this.goalIndexX = goalIndexX;
	}
	public int getGoalIndexX() {
		return goalIndexX;
	}
	
	@Override
	public void showHelpDialog() {

		ImageDialog dialog =  new ImageDialog(2, mContext.getEngine().getCamera(),
				null,1,this.mContext);
		dialog.setSpriteFullScreen();
		this.disableHud();
		this.setChildScene(dialog,false,true,true);
	}

}
