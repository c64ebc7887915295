/*
 * Full-screen viewer that reads the code and its keyword array from the launching intent and hands
 * both to HighlightedCode with its own color set.
 */
package com.galdero.codebox;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the passed code full screen with its keywords highlighted.
 */
public class CodeFullscreenActivity extends Activity {
	public static final String ARG_CODE = "selected_code";
	/**
	 * Key for the keyword array. The caller must put a non-empty array here, since HighlightedCode
	 * reads its first entry.
	 */
	public static final String ARG_KEYWORDS = "selected_lang";
	TextView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code_fullscreen);
		contentView = (TextView) findViewById(R.id.fullscreen_content);
		HighlightedCode hCode;
		String code = getIntent().getStringExtra(ARG_CODE);
		String[] keywords = getIntent().getStringArrayExtra(ARG_KEYWORDS);
		hCode = new HighlightedCode(code,keywords,0xFFF92672,0xFFA6E22E,0xFF74715E);
		contentView.setText(hCode.getCode(),TextView.BufferType.SPANNABLE);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
