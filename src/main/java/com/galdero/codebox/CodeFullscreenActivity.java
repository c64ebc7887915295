package com.galdero.codebox;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the passed code full screen with its keywords highlighted.
 */
public class CodeFullscreenActivity extends Activity {
	/**
	 * ARG_LANG carries the keyword array that is handed straight to HighlightedCode, not a
	 * language name.
	 */
	public static final String ARG_PROG = "selected_code";
	public static final String ARG_LANG = "selected_lang";
	TextView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code_fullscreen);
		contentView = (TextView) findViewById(R.id.fullscreen_content);
		HighlightedCode hCode;
		String code = getIntent().getStringExtra(ARG_PROG);
		String[] lang = getIntent().getStringArrayExtra(ARG_LANG);
		// Keyword, string and comment colours for this screen, which differ from the ones
		// CodeFragment uses.
		hCode = new HighlightedCode(code,lang,0xFFF92672,0xFFA6E22E,0xFF74715E);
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
