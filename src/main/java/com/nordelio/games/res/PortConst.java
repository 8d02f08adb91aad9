package com.nordelio.games.res;

public class PortConst {

	// this game has no sub-level screen
	public static boolean enableSubLevelOption = false;
	// a passed game's score is added to the player's gold
	public static boolean enableStoreMode = true;

	/**
	 * Per game mode: { number of inside levels }.
	 */
	public static int[][] LevelInfo = new int[][] { { 1 } };
}
