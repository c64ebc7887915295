/*
 * Checks the about screen's wiring only through the intents it starts: the main menu's about item,
 * each label's view link, and the action bar items for up, share, rate and feedback. Robolectric
 * records started intents instead of running them, so each click is followed by one read of the
 * next recorded intent.
 */
package com.galdero.codebox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
	@Test
	public void mainMenuOpensAbout() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		shadowOf(main).clickMenuItem(R.id.action_about);
		assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void labelsOpenTheirPages() {
		AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
		// Labels and pages pair by index, so both arrays must keep the same length and order.
		int[] labels = { R.id.nishad, R.id.hatim, R.id.jake, R.id.jeremy, R.id.request };
		String[] pages = { "http://www.profiles.example/alex", "http://www.profiles.example/sam",
				"http://www.actionbarsherlock.com", "http://www.github.com/jfeinstein10/SlidingMenu",
				"https://forms.example/request" };
		for (int k = 0; k < labels.length; k++) {
			about.findViewById(labels[k]).performClick();
			// getNextStartedActivity removes the oldest unread intent, so one read per click ties
			// each assertion to its own click.
			Intent opened = shadowOf(about).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			assertEquals(pages[k], opened.getDataString());
		}
	}

	@Test
	public void actionBarGoesUpSharesRatesAndTakesFeedback() {
		AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
		ShadowActivity shadow = shadowOf(about);
		// Up is checked as an explicit start of MainActivity, not as finishing this screen.
		shadow.clickMenuItem(android.R.id.home);
		assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		shadow.clickMenuItem(R.id.action_share);
		// Share is wrapped in a chooser: the title sits in EXTRA_TITLE and the real send intent in
		// EXTRA_INTENT.
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send Codebox to", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		shadow.clickMenuItem(R.id.action_rate);
		assertEquals("https://play.google.com/store/apps/details?id=com.galdero.codebox&hl=en", shadow.getNextStartedActivity().getDataString());
		shadow.clickMenuItem(R.id.action_feedback);
		// Compared with the string resource, not a literal, so changing the resource does not
		// break the test.
		assertEquals(about.getString(R.string.survey_link), shadow.getNextStartedActivity().getDataString());
	}
}
