/*
 * Checks that the application hands out a single tracker: repeated getDefaultTracker calls and the
 * static getGaTracker all return one object, and getGaInstance is the GoogleAnalytics instance for
 * the app.
 */
package com.galdero.codebox;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CodeboxTest {
	@Test
	public void applicationHandsOutItsTracker() {
		Codebox app = (Codebox) RuntimeEnvironment.getApplication();
		Tracker tracker = app.getDefaultTracker();
		assertNotNull(tracker);
		assertSame(tracker, app.getDefaultTracker());
		// Called after getDefaultTracker, so this checks only that the static getter returns the
		// tracker already made.
		assertSame(tracker, Codebox.getGaTracker());
		assertSame(GoogleAnalytics.getInstance(app), Codebox.getGaInstance());
	}
}
