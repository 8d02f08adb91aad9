/*
 * Builds the end-of-game analytics page name from the activity's current level indices.
 */
package com.nordelio.games.common;

import com.nordelio.games.common.activity.F2FGameActivity;

public class Utils {

	/**
	 * Sends the page "game_&lt;level&gt;_&lt;inside level&gt;/result_&lt;code&gt;/score_&lt;score&gt;/meter_&lt;meter&gt;".
	 */
	public static void setGoogleAnalytics(F2FGameActivity pContext, int pCode, int pScore, int pMeter) {
		// Level 0, inside 0, code 2, score 1 and meter 0 give
		// "/game_0_0/result_2/score_1/meter_0", the page that GamePlayTest expects.
		GoogleAnalyticsUtils.setTracker("game_" + pContext.getMGameInfo().getMLevelIndex() + "_"
				+ pContext.getMGameInfo().getMInsideIndex() + "/result_" + pCode + "/score_" + pScore + "/meter_" + pMeter);
	}
}
