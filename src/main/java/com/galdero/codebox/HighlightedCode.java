/*
 * Turns a source string into a SpannableString colored in four passes over the raw text: keywords,
 * double-quoted strings, line comments and block comments. Each match gets its own
 * ForegroundColorSpan.
 */
package com.galdero.codebox;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class HighlightedCode {
	private SpannableString ssCode;

	public HighlightedCode(String code, String[] keywords, int keywords_color, 
							int string_color, int comment_color) {
		Matcher m;
		// Greedy and confined to one line: on printf("a", "b") it colors from the first quote to
		// the last, so "a", "b" becomes one span.
		Pattern pString = Pattern.compile("\\\"(.*)\\\"");
		// A line comment matches only when a newline follows it, and the newline itself falls
		// inside the span.
		Pattern pComment = Pattern.compile("//(.*)\n");
		Pattern pCommentBlock = Pattern.compile("/\\*(.*?)\\*/", Pattern.DOTALL);
		
		ssCode = new SpannableString(code);
		
		// Joins the keywords into one alternation that starts at a word boundary or a '#' and ends
		// at a word boundary, so {"if","for"} gives (?:\b|(?=#))(?:if|for)\b. The array must have
		// at least one entry.
		StringBuilder sb = new StringBuilder("(?:\\b|(?=#))(?:").append(keywords[0]);
		for (int k = 1; k < keywords.length; k++) {
			sb.append("|").append(keywords[k]);
		}
		sb.append(")\\b");
		Pattern pKeywords = Pattern.compile(sb.toString());
		
		m = pKeywords.matcher(code);
		// Keyword spans use flag 0, while the other three passes mark their spans exclusive at
		// both ends.
		while (m.find()) 
			ssCode.setSpan(new ForegroundColorSpan(keywords_color), m.start(), m.end(), 0);
		m = pString.matcher(code);
		
		while (m.find()) 
			ssCode.setSpan(new ForegroundColorSpan(string_color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		m = pComment.matcher(code);
		
		while (m.find())
			ssCode.setSpan(new ForegroundColorSpan(comment_color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		m = pCommentBlock.matcher(code);
		
		while (m.find())
			ssCode.setSpan(new ForegroundColorSpan(comment_color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	public SpannableString getCode() {
		return ssCode;
	}
}
