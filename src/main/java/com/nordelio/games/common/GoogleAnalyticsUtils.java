/*
 * Sends a page view to the GoogleAnalyticsTracker singleton, with a leading slash added to the
 * page name.
 */
package com.nordelio.games.common;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class GoogleAnalyticsUtils {

	public static void setTracker(String pPage) {
		GoogleAnalyticsTracker.getInstance().trackPageView("/" + pPage);
	}
}
