/*
 * Drives MainActivity as a user would: typing in the search box, tapping cards, choosing menu
 * items and pressing Back. It then reads list rows, code text and span colours. JUnit makes a new
 * instance per test, so each test gets a fresh activity from the field. Helpers idle the main
 * looper after each action so posted work, such as committed fragment transactions, has run before
 * asserting. The expected rows and code come from the bundled database script.
 */
package com.galdero.codebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	ListView list() {
		return (ListView) activity.findViewById(android.R.id.list);
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	Spanned code(Activity shown, int id) {
		return (Spanned) ((TextView) shown.findViewById(id)).getText();
	}

	int colourAt(Spanned code, String word) {
		int start = code.toString().indexOf(word);
		// With no span over the word this throws ArrayIndexOutOfBoundsException, and with several
		// it reads only the first.
		return code.getSpans(start, start + word.length(), ForegroundColorSpan.class)[0].getForegroundColor();
	}

	void select(int menuItem) {
		shadowOf(activity).clickMenuItem(menuItem);
	}

	void type(String text) {
		((EditText) activity.findViewById(R.id.search)).setText(text);
		// setText fires the text watcher; idling runs any work the filter posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tapCard(int position) {
		// getChildAt counts from the first row on screen, which is row 0 while all three rows fit.
		list().getChildAt(position).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listShowsEveryProgramWithItsSummary() {
		// Rows must appear in exactly this order.
		String[][] programs = { { "Factorial", "Multiplies every number from 1 to n." },
				{ "Fibonacci series", "Prints the first n terms, each the sum of the two before it." },
				{ "Reverse a string", "Swaps characters from both ends towards the middle." } };
		assertEquals(programs.length, list().getChildCount());
		for (int k = 0; k < programs.length; k++) {
			assertEquals(programs[k][0], ((TextView) list().getChildAt(k).findViewById(R.id.card_text)).getText().toString());
			assertEquals(programs[k][1], ((TextView) list().getChildAt(k).findViewById(R.id.card_summary)).getText().toString());
		}
	}

	@Test
	public void tappingACardShowsItsCodeAndBackReturnsToTheList() {
		tapCard(0);
		assertEquals("Factorial", activity.getTitle().toString());
		assertEquals("Multiplies every number from 1 to n.", text(R.id.summary));
		assertEquals("Input:\n5\nOuput:\n5! = 120", text(R.id.input_output));
		assertTrue(text(R.id.code).startsWith("#include <stdio.h>"));
		// The same value is asserted for the keyword in the Java and fallback tests below.
		assertEquals(0xFF0000E6, colourAt(code(activity, R.id.code), "int main"));
		// Back pops the entry added with the code fragment; idling lets the pop finish before the
		// list is looked up.
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(list());
	}

	@Test
	public void searchNarrowsTheListAndEmptyTextRestoresIt() {
		// An upper-case query still finds "Fibonacci series", so the test requires matching that
		// ignores case.
		type("FIB");
		assertEquals(1, list().getChildCount());
		assertEquals("Fibonacci series", ((TextView) list().getChildAt(0).findViewById(R.id.card_text)).getText().toString());
		type("");
		assertEquals(3, list().getChildCount());
	}

	@Test
	public void choosingJavaShowsTheJavaCode() {
		// The language is chosen before the card is tapped, so the code fragment reads the stored
		// "java".
		select(R.id.action_lang_java);
		tapCard(0);
		assertTrue(text(R.id.code).startsWith("import java.util.Scanner;"));
		assertEquals(0xFF0000E6, colourAt(code(activity, R.id.code), "public"));
	}

	@Test
	public void anyOtherStoredLanguageShowsTheCCode() {
		// Writes a value that is neither "c" nor "java"; the assertions below require any value
		// other than java to show C.
		activity.getSharedPreferences(MainActivity.filename, Activity.MODE_PRIVATE).edit()
				.putString("sharedString", "cpp").commit();
		tapCard(0);
		assertTrue(text(R.id.code).startsWith("#include <stdio.h>"));
		assertEquals(0xFF0000E6, colourAt(code(activity, R.id.code), "int main"));
	}

	@Test
	public void fullScreenShowsTheShownCodeHighlighted() {
		tapCard(1);
		select(R.id.action_fullscreen);
		Intent started = shadowOf(activity).getNextStartedActivity();
		// Robolectric only records the start, so the full-screen activity is built by hand from
		// the recorded intent.
		Activity fullscreen = Robolectric.buildActivity(CodeFullscreenActivity.class, started).setup().get();
		assertEquals(text(R.id.code), code(fullscreen, R.id.fullscreen_content).toString());
		// A different value from the inline view's keyword colour, so full screen applies its own
		// colours.
		assertEquals(0xFFF92672, colourAt(code(fullscreen, R.id.fullscreen_content), "int main"));
	}

	@Test
	public void shareSendsTheCodeText() {
		tapCard(2);
		select(R.id.action_share_code);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		// The shared text must equal the shown code exactly, with no added title or summary.
		assertEquals(text(R.id.code), sent.getStringExtra(Intent.EXTRA_TEXT));
	}
}
