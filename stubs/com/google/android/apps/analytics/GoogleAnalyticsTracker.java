// Stand-in for the Google Analytics SDK's tracker (not served by any registry): it sends
// nothing and only logs each page view.
package com.google.android.apps.analytics;

import android.util.Log;

public class GoogleAnalyticsTracker {

	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void trackPageView(String pPageUrl) {
		Log.i("GoogleAnalyticsTracker", "page view " + pPageUrl);
	}
}
