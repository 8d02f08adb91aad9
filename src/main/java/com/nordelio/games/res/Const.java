package com.nordelio.games.res;

public class Const {

	public enum TOOLS_TYPE {
		UNDEFINE, LIFE, TIME, SHOVEL
	}

	// set by GameScene from the loaded tile sizes
	public static int PEOPLE_HEIGHT = 0;
	public static int PEOPLE_WIDTH = 0;
	public static int TOILET_HEIGHT = 0;
	public static int TOILET_WIDTH = 0;

	public static final int GAME_MODEID = 0;
}
