/*
 * Wraps one animated tiled sprite whose shown tile is picked by an integer type. The constructor
 * stores position, layer, scene, texture and scale, then at once builds the sprite and adds it to
 * the scene layer at the stored index. destory removes it from the layer that index names at call
 * time. Changing position, score or alpha after construction only updates the fields and does not
 * touch the sprite.
 */
package com.nordelio.games.entity;

import com.nordelio.games.common.base.BaseAnimatedSprite;
import com.nordelio.games.scene.GameScene;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class PeopleEntity {

	private float _pX;
	private float _pY;
	private int _layerIndex;
	public BaseAnimatedSprite peopleSprite; // 人物图片
	private GameScene _scene; // 场景
	public int type = 0; // 类型
	private int _score; // 分数

	private float mAlpha;

	private TiledTextureRegion _peopleTextureRegion; // 贴图资源

	public float sceneSizeScale; //放大系数

	
	public PeopleEntity(int pType, float pX, float pY, int pLayerIndex,GameScene pScene,TiledTextureRegion pTextureRegion,float pSceneSizeScale) {
		this._pX = pX;
		this._pY = pY;
		this._layerIndex = pLayerIndex;
		this._scene = pScene;
		this.type=pType;
		this._peopleTextureRegion=pTextureRegion;
		this.sceneSizeScale=pSceneSizeScale;

		// Runs last, so every field the sprite build reads is already set.
		createTileEntity();
	}

	public void set_type(int type) {
		this.type = type;
		// The type is used directly as the tile index, so it must fall within the texture region's
		// tiles.
		peopleSprite.setCurrentTileIndex(type);
	}

	public void createTileEntity(){
		peopleSprite=new BaseAnimatedSprite(_pX, _pY, this.sceneSizeScale, this._peopleTextureRegion, false);

		peopleSprite.setCurrentTileIndex(type);
		
		
			// 加入此Entity到场景中
			_scene.getLayer(_layerIndex).addEntity(peopleSprite);
	}
	
	
	/**
	 * 删除实体
	 */
	public void destory() {
			_scene.getLayer(_layerIndex).removeEntity(peopleSprite);
	}

	
	/**
	 * 以下全部为 set,get方法
	 */
	// ////////////////////////////////////////////////////////////

	public void resetStone() {
	}

	public float get_pX() {
		return _pX;
	}
	
	public void set_pX(float _pX) {
		this._pX = _pX;
	}

	public float get_pY() {
		return _pY;
	}

	public void set_pY(float _pY) {
		this._pY = _pY;
	}

	public int get_layerIndex() {
		return _layerIndex;
	}

	public void set_layerIndex(int index) {
		_layerIndex = index;
	}

	public GameScene get_scene() {
		return _scene;
	}

	public void set_scene(GameScene _scene) {
		this._scene = _scene;
	}

	public float getmAlpha() {
		return mAlpha;
	}
	public void setmAlpha(float mAlpha) {
		this.mAlpha = mAlpha;
	}
	public int get_score() {
		return _score;
	}

	public void set_score(int _score) {
		this._score = _score;
	}

}
