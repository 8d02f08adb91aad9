package com.nordelio.games.common;

/**
 * Values shared by every scene. The MAX sizes are the art's design size, which here equals the
 * camera, so GameScene's map scales come out as 1.
 */
public class CommonConst {

	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
	public static final int CAMERA_MAX_WIDTH = 800;
	public static final int CAMERA_MAX_HEIGHT = 480;

	public static final float RALE_SAMALL_VALUE = 1;

	public static final int STAR_NUM = 3;

	public static int PASS_LEVEL_NUM = 0;

	public static boolean GAME_MUSIC_ON = true;
}
