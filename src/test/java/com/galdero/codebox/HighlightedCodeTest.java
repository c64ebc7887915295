/*
 * Runs HighlightedCode over one sample that holds keywords, a line with two strings, a line
 * comment, a multi-line block comment, an inline block comment and a word that starts with a
 * keyword, then reads the colour spans over each part.
 */
package com.galdero.codebox;

import static org.junit.Assert.assertArrayEquals;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighlightedCodeTest {
	/**
	 * Small ints passed in as colours; a span keeps any int, so each span's value shows which rule
	 * made it.
	 */
	static final int KEYWORD = 1, STRING = 2, COMMENT = 3;

	/** The colour of each span over the given text, in order. */
	int[] colours(SpannableString code, String text) {
		// indexOf takes the first match, so "while" checks offsets 0 to 5 and not the whileY at
		// the end.
		int start = code.toString().indexOf(text);
		// getSpans returns every span overlapping the range, so an empty result means no span
		// touches the text, and a span spilling over would show up as an extra entry.
		ForegroundColorSpan[] spans = code.getSpans(start, start + text.length(), ForegroundColorSpan.class);
		int[] colours = new int[spans.length];
		for (int k = 0; k < spans.length; k++) {
			colours[k] = spans[k].getForegroundColor();
		}
		return colours;
	}

	@Test
	public void keywordsStringsAndCommentsGetTheirColours() {
		SpannableString code = new HighlightedCode(
				"while (done) print(\"a\", \"b\"); // stop\n/* one\ntwo */ x = /* in */ 1;\nwhileY",
				new String[] { "while", "print" }, KEYWORD, STRING, COMMENT).getCode();
		assertArrayEquals(new int[] { KEYWORD }, colours(code, "while"));
		assertArrayEquals(new int[] { KEYWORD }, colours(code, "print"));
		// "done" lies between a keyword and a string, and gets no colour.
		assertArrayEquals(new int[0], colours(code, "done"));
		// One string runs from the first to the last quote on its line.
		assertArrayEquals(new int[] { STRING }, colours(code, "\"a\", \"b\""));
		assertArrayEquals(new int[] { COMMENT }, colours(code, "// stop\n"));
		// The block comment opened on the line before keeps its colour across the newline.
		assertArrayEquals(new int[] { COMMENT }, colours(code, "two */"));
		assertArrayEquals(new int[] { COMMENT }, colours(code, "/* in */"));
		// Keywords match whole words only.
		assertArrayEquals(new int[0], colours(code, "whileY"));
	}
}
