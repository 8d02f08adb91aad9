/*
 * Builds and updates a heads-up row of four numeric readouts (lives, time, goal score and current
 * score), each with a small text label one line below it. The constructor only stores the scene
 * and the starting values. createEntity must run before set_time, set_currentScore, set_GoalScore
 * or set_lifeNum, since those setters write to the text objects it creates. Each of those setters
 * stores the number and then pushes its decimal string to the matching text.
 */
package com.nordelio.games.entity;

import com.nordelio.games.common.activity.F2FGameActivity;
import com.nordelio.games.common.base.BaseFont;
import com.nordelio.games.common.res.CommonResource;
import com.nordelio.games.scene.GameScene;

import org.anddev.andengine.entity.text.ChangeableText;

public class ScoresEntity {

	private float _pX;
	private float _pY;
	private ChangeableText _timeText; // 关卡时间
	private int _time=0;
	
	private ChangeableText _currentScoreText; // 当前的分数
	private int _currentScore=0;
	
	private ChangeableText _GoalScoreText; // 目标分数
	private int _GoalScore=0;
	
	private GameScene _scene; // 场景
	private ChangeableText _LifeText; // 当前生命
	private int _lifeNum;
	
	public ScoresEntity( GameScene pScene,int pTime,int pGoalScore,int pLifeNum) {
		this._scene = pScene;
		this._time=pTime;
		this._GoalScore=pGoalScore;
		_lifeNum=pLifeNum;
	}

	
	public void createEntity(float pX,float pY,F2FGameActivity pContext){
		BaseFont baseFont=pContext.mResource.getBaseFontByKey(CommonResource.FONT.HUD_CONTEXT.mKey);
		// Scale factor applied to every text and to each spacing step; with a font line height of
		// 30, labels sit 21 units below their values.
		float raleSmall = 0.7f;
		// 标签文字在数值下面一行
		float labelPY=pY+baseFont.getLineHeight()*raleSmall;
		
		//=======================生命数
		_LifeText = new ChangeableText(pX, pY, baseFont, String.valueOf(_lifeNum), 2);
		// The last constructor argument caps the characters this text can later show, so lives get
		// 2 digits, time 6 and both scores 7.
		_LifeText.setScale(raleSmall);
		//=======================生命标签
		ChangeableText label = new ChangeableText(pX, labelPY, baseFont, "life");
		label.setScale(raleSmall);
		_scene.getTopLayer().addEntity(label);
		
		//=======================时间数
		pX+= baseFont.getStringWidth("0000")*raleSmall;
		// Each column starts right of the previous one by the scaled width of a sample digit
		// string; if "0000" measures 40 units, time starts 28 units after lives.
		_timeText = new ChangeableText(pX, pY, baseFont, String.valueOf(_time), 6);
		_timeText.setScale(raleSmall);
		//========================时间标签
		label = new ChangeableText(pX, labelPY, baseFont, "time");
		label.setScale(raleSmall);
		_scene.getTopLayer().addEntity(label);
		
		
		//========================目标分数
		pX+= baseFont.getStringWidth("000000")*raleSmall;
		_GoalScoreText = new ChangeableText(pX, pY, baseFont, String.valueOf(_GoalScore), 7);
		_GoalScoreText.setScale(raleSmall);
		//========================目标标签
		label = new ChangeableText(pX, labelPY, baseFont, "goals");
		label.setScale(raleSmall);
		_scene.getTopLayer().addEntity(label);
		
		
		//========================当前分数
		pX+= baseFont.getStringWidth("0000000")*raleSmall;
		_currentScoreText = new ChangeableText(pX, pY, baseFont, String.valueOf(_currentScore), 7);
		_currentScoreText.setScale(raleSmall);
		//========================当前分数标签
		label = new ChangeableText(pX, labelPY, baseFont, "score");
		label.setScale(raleSmall);
		_scene.getTopLayer().addEntity(label);
	
	}
	
	
	
	
	

	// ////////////////////////////////////////////////////////////
	/**
	 * 以下全部为 set,get方法
	 */
	// ////////////////////////////////////////////////////////////

	public float get_pX() {
		return _pX;
	}

	public void set_pX(float pX) {
		this._pX = pX;
	}

	public float get_pY() {
		return _pY;
	}

	public void set_pY(float pY) {
		this._pY = pY;
	}

	public ChangeableText get_timeText() {
		return _timeText;
	}

	public void set_timeText(ChangeableText timeText) {
		this._timeText = timeText;
	}


	public int get_time() {
		return _time;
	}


	public void set_time(int time) {
		this._time = time;
		// Dereferences the text built by createEntity, so calling this earlier throws on the
		// still-null field.
		this._timeText.setText(String.valueOf(_time),true);
	}


	public ChangeableText get_currentScoreText() {
		return _currentScoreText;
	}


	public void set_currentScoreText(ChangeableText currentScoreText) {
		this._currentScoreText = currentScoreText;
	}


	public int get_currentScore() {
		return _currentScore;
	}


	public void set_currentScore(int currentScore) {
		this._currentScore = currentScore;
		// The value is stored before the text changes, so isPassLevel sees it straight away.
		this._currentScoreText.setText(String.valueOf(_currentScore),true);
	}


	public ChangeableText get_GoalScoreText() {
		return _GoalScoreText;
	}


	public void set_GoalScoreText(ChangeableText goalScoreText) {
		_GoalScoreText = goalScoreText;
	}


	public int get_GoalScore() {
		return _GoalScore;
	}


	public void set_GoalScore(int goalScore) {
		this._GoalScore = goalScore;
		this._GoalScoreText.setText(String.valueOf(_GoalScore),true);
	}

	/**
	 * True once the current score reaches or passes the goal: goal 100 with score 100 passes,
	 * while score 99 does not. A goal of 0 passes from the start because the score begins at 0.
	 */
	public boolean isPassLevel(){
		boolean retValue=false;
		if (_GoalScore<=_currentScore) {
			retValue=true;
		}
		return retValue;
	}

	public GameScene get_scene() {
		return _scene;
	}


	public void set_scene(GameScene scene) {
		this._scene = scene;
	}


	public ChangeableText get_LifeText() {
		return _LifeText;
	}


	public void set_LifeText(ChangeableText lifeText) {
		_LifeText = lifeText;
	}


	public int get_lifeNum() {
		return _lifeNum;
	}


	public void set_lifeNum(int lifeNum) {
		this._lifeNum = lifeNum;
		// A lives count above 99 needs more than the 2 characters reserved for this text.
		this._LifeText.setText(String.valueOf(_lifeNum),true);
	}


}
