/*
 * Shows a game-over dialog as a vertical stack of centred texts: a title, the score, the high
 * score, and the average score per second of play. Below them are two tappable labels that close
 * the dialog with MENU_BTN or REPLAY_BTN. The constructor passes its values to
 * PortraitGameOverDialog, keeps copies in its fields, and then calls loadMyScene. The loadScene
 * override does nothing, so loadMyScene builds this layout. When the activity has a game scene,
 * the last step reports the outcome through Utils.setGoogleAnalytics.
 */
package com.nordelio.games.util;

import android.content.res.Resources;

import com.f2fgames.games.choiceofpee.R;
import com.nordelio.games.common.CommonConst;
import com.nordelio.games.common.Utils;
import com.nordelio.games.common.activity.F2FGameActivity;
import com.nordelio.games.common.base.BaseFont;
import com.nordelio.games.common.scene.dialog.PortraitGameOverDialog;
import com.nordelio.games.res.Resource;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.shape.modifier.LoopShapeModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;

public class MyPortraitGameOverDialog extends PortraitGameOverDialog{
	//================================================
	//=============Variable===========================
	
	private int mHightScore = 0;
	/**
	 * These copies are what loadMyScene reads; until the constructor assigns them they hold 0 and
	 * false.
	 */
	private int mScore = 0;
	private long playSeconds = 0;
	private boolean mIsSucceed = false;
	
    public MyPortraitGameOverDialog(Camera camera, F2FGameActivity pContext, 
    		boolean pIsThreeBtn, boolean pIsSucceed, String plevelText, int pHightScore, int pScore, long pPlaySeconds, boolean pHaveShopBtn) {
		super(camera, pContext, pIsThreeBtn, pIsSucceed, plevelText, pHightScore, pScore, pHaveShopBtn);
		// The fields are assigned before loadMyScene runs, because it reads them; built earlier,
		// the texts would show the zero defaults.
		this.playSeconds = pPlaySeconds;
		mHightScore = pHightScore;
		mScore = pScore;
		mIsSucceed = pIsSucceed;
		loadMyScene();
    }
    // The layout is built by loadMyScene instead.
    @Override
    public void loadScene(boolean pIsThreeBtn, boolean pHaveShopBtn, String plevelText,
    		int pHightScore, int pScore, boolean pIsSucceed){
    	// Any call to loadScene, including one made by the base class, adds nothing here.
    	return;
    }
    
    public void loadMyScene(){
    	// contentFont is used for the four information lines and contentButtonFont for the two
    	// tappable labels.
    	final BaseFont contentFont = this.mContext.mResource.getBaseFontByKey(Resource.FONT.GAMEOVER_TEXT.mKey);
		final BaseFont contentButtonFont = this.mContext.mResource.getBaseFontByKey(Resource.FONT.GAMEOVER_BUTTON.mKey);
		Resources res = mContext.getResources();
		
		String titleContent = res.getString(R.string.str_gameoverscore);
    	final ChangeableText mGameOverTitle = new ChangeableText(0, 0, contentFont, titleContent);
    	// A text's width is known only after it is created with its content, so each text is made
    	// at 0,0 and then moved to x = (CAMERA_WIDTH - width) / 2.
    	final float mGameOverTitlePX = (CommonConst.CAMERA_WIDTH - mGameOverTitle.getWidth()) / 2 ;
    	final float mGameOverTitlePY = 80 * CommonConst.RALE_SAMALL_VALUE;
    	mGameOverTitle.setPosition(mGameOverTitlePX, mGameOverTitlePY);
    	getTopLayer().addEntity(mGameOverTitle);
    	
    	String ScoreContent = res.getString(R.string.str_gameoverbest);
    	// This is a plain replacement of the literal "%d" token, not String.format, so every
    	// occurrence in the resource string is substituted.
    	ScoreContent = ScoreContent.replace("%d", String.valueOf(mScore));
    	final ChangeableText mGameOverScore = new ChangeableText(0, 0, contentFont, ScoreContent);
    	final float mGameOverScorePX = (CommonConst.CAMERA_WIDTH - mGameOverScore.getWidth()) / 2 ;
    	// Rows are placed 80 scaled units apart, each one measured from the row above it.
    	final float mGameOverScorePY = mGameOverTitlePY + 80 * CommonConst.RALE_SAMALL_VALUE;
    	mGameOverScore.setPosition(mGameOverScorePX, mGameOverScorePY);
    	getTopLayer().addEntity(mGameOverScore);
    	
    	String maxScoreContent = res.getString(R.string.str_gameoveraverage);
    	maxScoreContent = maxScoreContent.replace("%d", String.valueOf(mHightScore));
    	final ChangeableText mGameOverMaxScore = new ChangeableText(0, 0, contentFont, maxScoreContent);
    	final float mGameOverMaxScorePX = (CommonConst.CAMERA_WIDTH - mGameOverMaxScore.getWidth()) / 2 ;
    	final float mGameOverMaxScorePY = mGameOverScorePY + 80 * CommonConst.RALE_SAMALL_VALUE;
    	mGameOverMaxScore.setPosition(mGameOverMaxScorePX, mGameOverMaxScorePY);
    	getTopLayer().addEntity(mGameOverMaxScore);
    	
    	String averageScoreContent = res.getString(R.string.str_gameovermenu);
    	// Without the check, a float division by zero seconds would give Infinity or NaN; with it,
    	// the text shows "0.0". For example, a score of 47 over 20 seconds gives 2.35, which
    	// becomes round(23.5) = 24 and then 2.4.
    	float averageScore = playSeconds == 0 ? 0 : (float)mScore/playSeconds;
    	// Rounded to one decimal place
    	averageScoreContent = averageScoreContent.replace("%d", String.valueOf(Math.round(averageScore * 10) / 10f));
    	final ChangeableText mGameOverAverageScore = new ChangeableText(0, 0, contentFont, averageScoreContent);
    	final float mGameOverAverageScorePX = (CommonConst.CAMERA_WIDTH - mGameOverAverageScore.getWidth()) / 2 ;
    	final float mGameOverAverageScorePY = mGameOverMaxScorePY + 80 * CommonConst.RALE_SAMALL_VALUE;
    	mGameOverAverageScore.setPosition(mGameOverAverageScorePX, mGameOverAverageScorePY);
    	getTopLayer().addEntity(mGameOverAverageScore);
    	
    	String  menuContent = res.getString(R.string.str_gameoverretry);
		// Only ACTION_DOWN closes the dialog, but returning true for every action also consumes
		// the move and up events.
		final ChangeableText mGameOverMenu = new ChangeableText(0, 0, contentButtonFont, menuContent){
    		
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					closeBtn(PortraitGameOverDialog.BtnType.MENU_BTN);
				}
				return true;
			}
		};
		// Registering the area before positioning the label works because touches are tested
		// against its position at the moment of the touch.
		registerTouchArea(mGameOverMenu);
    	final float mGameOverMenuScorePX = (CommonConst.CAMERA_WIDTH - mGameOverMenu.getWidth()) / 2 ;
    	final float mGameOverMenuScorePY = mGameOverAverageScorePY + 80 * CommonConst.RALE_SAMALL_VALUE;
    	mGameOverMenu.setPosition(mGameOverMenuScorePX, mGameOverMenuScorePY);
    	getTopLayer().addEntity(mGameOverMenu);
		
    	// This label's text comes from the framework's R class, not the application's R.
    	String replayContent = res.getString(com.nordelio.games.framework.R.string.str_gameoverretry);
		final ChangeableText mGameOverRetry = new ChangeableText(0, 0, contentButtonFont, replayContent){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					closeBtn(PortraitGameOverDialog.BtnType.REPLAY_BTN);
				}
				
				return true;
			}
		};
		registerTouchArea(mGameOverRetry);
    	final float mGameOverRetryScorePX = (CommonConst.CAMERA_WIDTH - mGameOverRetry.getWidth()) / 2 ;
    	// The replay label sits 100 scaled units below the menu label, which leaves more room than
    	// the 80-unit spacing of the other rows, as the label pulses.
    	final float mGameOverRetryScorePY = mGameOverMenuScorePY + 100 * CommonConst.RALE_SAMALL_VALUE;
    	mGameOverRetry.setPosition(mGameOverRetryScorePX, mGameOverRetryScorePY);
		getTopLayer().addEntity(mGameOverRetry);
		// The label pulses endlessly: it scales from 1.0 to 1.7 in 0.4 s and back in 0.4 s, an 0.8
		// s cycle.
		mGameOverRetry.addShapeModifier(new LoopShapeModifier(
    			new SequenceShapeModifier(new ScaleModifier( 0.4f, 1.0f, 1.7f ),new ScaleModifier( 0.4f, 1.7f, 1.0f ))));
		    	
    	// Reporting happens only when the activity has a game scene. It passes code 2 on success
    	// and 3 otherwise, with that scene's mScore and mMeter rather than this dialog's fields.
    	if(this.mContext.getmGameScene() != null){
			if(mIsSucceed){
				Utils.setGoogleAnalytics(this.mContext,2,this.mContext.getmGameScene().mScore, this.mContext.getmGameScene().mMeter);			
			}else{
				Utils.setGoogleAnalytics(this.mContext,3,this.mContext.getmGameScene().mScore, this.mContext.getmGameScene().mMeter);		
			}
		}
    }
}
