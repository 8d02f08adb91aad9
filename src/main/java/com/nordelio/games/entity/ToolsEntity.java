/*
 * Tracks the count of one kind of game tool and shows it as an icon with an "x<count>" text beside
 * it. The constructor maps a numeric ID to a tool type and remembers the starting count.
 * createTools then builds the icon and the text, and must run before useTools, addTools,
 * restEntity or setSpriteVisable, since each of them touches those objects. useTools, addTools and
 * restEntity end by calling setSpriteVisable, which dims the icon at zero and otherwise restores
 * its recorded color.
 */
package com.nordelio.games.entity;

import com.nordelio.games.common.CommonConst;
import com.nordelio.games.common.activity.F2FGameActivity;
import com.nordelio.games.common.base.BaseSprite;
import com.nordelio.games.common.res.CommonResource;
import com.nordelio.games.res.Const;
import com.nordelio.games.scene.GameScene;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ToolsEntity {

	private float _pX;
	private float _pY;
	private BaseSprite _toolsSprte; //图片
	private ChangeableText _toolsNumText; //数量文字
	private Const.TOOLS_TYPE _toolsType;  //道具类型
	private GameScene _scene; // 场景
	private int _num; //当前的数量
	private int _tagetNum; //初始数量
	private TextureRegion _region;
	
	

	
	/**
	 * Placeholders until createTools records the sprite's real color; setSpriteVisable restores
	 * from these.
	 */
	private float sprOriginalAlpha=0.1f,sprOriginalRed=0.1f,sprOriginalBlue=0.1f,sprOriginalGreen=0.1f; //图片原来的颜色参数
	
	public ToolsEntity(int typeID, TextureRegion pRegion, int pNum,GameScene pScene) {
		this._toolsType = getToolsTypeByID(typeID);
		this._num = pNum;
		// Saved so restEntity can return to the starting count.
		this._tagetNum=_num;
		this._region=pRegion;
		this._scene = pScene;
	
	}

	public void createTools(float pX, float pY,F2FGameActivity pContext){
		this._pX=pX;
		this._pY=pY;
		_toolsSprte=new BaseSprite(_pX, _pY, CommonConst.RALE_SAMALL_VALUE*0.85f, this._region, false){};

		// Colors are read before setSpriteVisable runs, so a starting count of 0 does not record
		// the dimmed alpha as the original.
		sprOriginalAlpha=_toolsSprte.getAlpha();
		sprOriginalRed=_toolsSprte.getRed();
		sprOriginalGreen=_toolsSprte.getGreen();
		sprOriginalBlue=_toolsSprte.getBlue();
		setSpriteVisable();
		pX+=35*CommonConst.RALE_SAMALL_VALUE;
		// The count text sits 35 scaled units right of the icon and about 73 percent of its height
		// down; a 60-unit-tall icon puts it 44 units lower.
		pY+=_toolsSprte.getHeight()*2.2f/3f;
		String text="x"+this._num;
		// A capacity of 6 characters fits "x" plus up to 5 digits.
		_toolsNumText=new ChangeableText(pX, pY, pContext.mResource.getBaseFontByKey(CommonResource.FONT.HUD_CONTEXT.mKey), text,6);

		
	
	}
	
	/**
	 * 使用道具，数量大于0时减少一个并更新显示
	 * 
	 */
	public void useTools(){
		// Decrements only above 0, so using a tool never takes the count below 0.
		if (_num>0) {
			_num--;
			String text="x"+this._num;
			_toolsNumText.setText(text);
			setSpriteVisable();
		}
	}
	
	/**
	 * 添加道具数量
	 */
	public void addTools(){
		// There is no upper bound here, unlike the zero floor in useTools.
		_num++;
		String text="x"+this._num;
		_toolsNumText.setText(text);
		setSpriteVisable();
	}
	
	/**
	 * 此方法重置道具的显示和数量的文字
	 */
	public void restEntity(){
		_num=_tagetNum;
		String text="x"+this._num;
		_toolsNumText.setText(text);
		setSpriteVisable();
	}
	
	/**
	 * 数量为0时半透明显示，否则恢复原来的颜色
	 */
	public void setSpriteVisable(){
		if (_num==0) {
			// Only alpha changes, so the else branch restores alpha together with the color
			// channels.
			_toolsSprte.setAlpha(0.5f);
		}else {		
			_toolsSprte.setColor(sprOriginalRed,  sprOriginalGreen,  sprOriginalBlue,  sprOriginalAlpha);
		}
		
	}
	
	
	public Const.TOOLS_TYPE getToolsTypeByID(int pID){
		Const.TOOLS_TYPE retType=Const.TOOLS_TYPE.UNDEFINE;
		// IDs 0, 1 and 2 map to LIFE, TIME and SHOVEL; any other ID yields UNDEFINE.
		switch(pID) {
		//命
		case 0:
			retType=Const.TOOLS_TYPE.LIFE;
			break;
		//时间	
		case 1:
			retType=Const.TOOLS_TYPE.TIME;
			break;
		//铲	
		case 2:
			retType=Const.TOOLS_TYPE.SHOVEL;
			break;
		
		default:
			break;
		}
		return retType;
	}
	
	
	/**
	 * 以下全部为 set,get方法
	 */
	// ////////////////////////////////////////////////////////////

	

	public Const.TOOLS_TYPE get_toolsType() {
		return _toolsType;
	}


	public void set_toolsType(Const.TOOLS_TYPE toolsType) {
		this._toolsType = toolsType;
	}


	public BaseSprite get_toolsSprte() {
		return _toolsSprte;
	}


	public void set_toolsSprte(BaseSprite toolsSprte) {
		this._toolsSprte = toolsSprte;
	}


	public int get_num() {
		return _num;
	}


	public void set_num(int num) {
		// Stores the count only; the text and the icon's fade stay as they were until another
		// count method or setSpriteVisable runs.
		this._num = num;
	}


	public ChangeableText get_toolsNumText() {
		return _toolsNumText;
	}


	public void set_toolsNumText(ChangeableText toolsNumText) {
		this._toolsNumText = toolsNumText;
	}


	public TextureRegion get_region() {
		return _region;
	}


	public void set_region(TextureRegion region) {
		this._region = region;
	}


	public GameScene get_scene() {
		return _scene;
	}


	public void set_scene(GameScene scene) {
		this._scene = scene;
	}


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

	public int get_tagetNum() {
		return _tagetNum;
	}

	public void set_tagetNum(int tagetNum) {
		this._tagetNum = tagetNum;
	}

	

}
