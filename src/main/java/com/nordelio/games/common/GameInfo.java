/*
 * Keeps the player's progress in three maps keyed by "level_subLevel_inside" and mirrors them to
 * one SharedPreferences file. The constructor reads every stored entry back and sorts it into a
 * map by its prefix. saveGameInfo writes all three maps out with the prefixes added again. The
 * update methods change only the maps, so nothing reaches storage until saveGameInfo runs. Scores
 * only ever rise, while stars and the open flag are overwritten as given.
 */
package com.nordelio.games.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The player's progress: the level being played and, per level, the best score, the stars and
 * whether it is open. Kept in SharedPreferences under "score_", "star_" and "enable_" keys
 * followed by "level_subLevel_inside".
 */
public class GameInfo {

	/**
	 * One file holds all three kinds of entry; GamePlayTest reads "star_0_0_0" and "enable_0_0_1"
	 * from it directly.
	 */
	private static final String PREFS_NAME = "game_info";

	/**
	 * Utils reads these to name the analytics page; of the three, only the inside index has a
	 * setter.
	 */
	private int mLevelIndex = 0;
	private int mSubLevelIndex = 0;
	private int mInsideIndex = 0;

	/**
	 * Keys here carry no prefix; getKey builds them.
	 */
	private HashMap<String, Integer> mScores = new HashMap<String, Integer>();
	private HashMap<String, Integer> mStars = new HashMap<String, Integer>();
	private HashMap<String, Boolean> mEnables = new HashMap<String, Boolean>();

	/**
	 * Reads back what saveGameInfo stored.
	 */
	public GameInfo(Context pContext) {
		// getAll returns every entry in the file, and any key without one of the three prefixes is
		// skipped.
		for (Map.Entry<String, ?> entry : pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getAll().entrySet()) {
			String key = entry.getKey();
			// The substring lengths 6, 5 and 7 are the lengths of "score_", "star_" and "enable_",
			// so "score_0_0_0" is stored under "0_0_0".
			if (key.startsWith("score_"))
				mScores.put(key.substring(6), (Integer) entry.getValue());
			else if (key.startsWith("star_"))
				mStars.put(key.substring(5), (Integer) entry.getValue());
			else if (key.startsWith("enable_"))
				mEnables.put(key.substring(7), (Boolean) entry.getValue());
		}
	}

	public void saveGameInfo(Context pContext) {
		SharedPreferences.Editor editor = pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		// Entries are only put, never removed, so a key already stored but absent from the maps
		// keeps its old value.
		for (Map.Entry<String, Integer> entry : mScores.entrySet())
			editor.putInt("score_" + entry.getKey(), entry.getValue());
		for (Map.Entry<String, Integer> entry : mStars.entrySet())
			editor.putInt("star_" + entry.getKey(), entry.getValue());
		for (Map.Entry<String, Boolean> entry : mEnables.entrySet())
			editor.putBoolean("enable_" + entry.getKey(), entry.getValue());
		// commit writes synchronously before returning.
		editor.commit();
	}

	private String getKey(int pLevel, int pSubLevel, int pInside) {
		// For example, (0, 0, 1) gives "0_0_1", which is saved as "enable_0_0_1".
		return pLevel + "_" + pSubLevel + "_" + pInside;
	}

	public int getMaxLevelScoreByIndex(int pLevel, int pSubLevel, int pInside) {
		Integer score = mScores.get(getKey(pLevel, pSubLevel, pInside));
		// A level with no stored score reads as 0.
		return score == null ? 0 : score;
	}

	/**
	 * Keeps the higher of the stored and the new score.
	 */
	public void updateScoreByIndex(int pLevel, int pSubLevel, int pInside, int pScore) {
		// The comparison is strict, so an equal score is not rewritten, and a score of 0 or less
		// is never stored, since a missing score reads as 0.
		if (pScore > getMaxLevelScoreByIndex(pLevel, pSubLevel, pInside))
			mScores.put(getKey(pLevel, pSubLevel, pInside), pScore);
	}

	/**
	 * How many of the thresholds in pStarLevel the score reaches.
	 */
	public int getStarClassification(int[] pStarLevel, int pScore) {
		int star = 0;
		// Each threshold counts on its own, so their order does not matter; with {1, 3, 5} a score
		// of 4 gives 2, and an empty array gives 0.
		for (int i = 0; i < pStarLevel.length; i++) {
			if (pScore >= pStarLevel[i])
				star++;
		}
		return star;
	}

	public void updateStarByIndex(int pLevel, int pSubLevel, int pInside, int pStar) {
		// Unlike the score, the star count is overwritten even when it is lower.
		mStars.put(getKey(pLevel, pSubLevel, pInside), pStar);
	}

	public void updateEnableByIndex(int pLevel, int pSubLevel, int pInside, boolean pEnable) {
		mEnables.put(getKey(pLevel, pSubLevel, pInside), pEnable);
	}

	public int getMLevelIndex() {
		return mLevelIndex;
	}

	public int getMSubLevelIndex() {
		return mSubLevelIndex;
	}

	public int getMInsideIndex() {
		return mInsideIndex;
	}

	public void setMInsideIndex(int pInsideIndex) {
		mInsideIndex = pInsideIndex;
	}
}
