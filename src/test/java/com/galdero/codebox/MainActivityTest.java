package com.galdero.codebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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

	void tapCard(int position) {
		list().getChildAt(position).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listShowsEveryProgramWithItsSummary() {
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
		Spanned code = (Spanned) ((TextView) activity.findViewById(R.id.code)).getText();
		int keyword = code.toString().indexOf("int main");
		assertEquals(0xFF0000E6, code.getSpans(keyword, keyword + 3, ForegroundColorSpan.class)[0].getForegroundColor());
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(list());
	}
}
