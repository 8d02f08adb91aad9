/*
 * Typeface file names, one for each use: the game-over title, the game-over buttons, the level
 * description and the start-play text.
 */
package com.nordelio.games.res;

/**
 * Font files under assets/fonts/.
 */
public class FontConst {

	public static final String GAMEOVER_FONT = "gameover.ttf";
	public static final String GAMEOVER_BUTTON_FONT = "gameover_button.ttf";
	public static final String LEVEL_DESCRIB_FONT = "level_describ.ttf";
	public static final String START_FONT_PLAY = "start_play.ttf";
}
