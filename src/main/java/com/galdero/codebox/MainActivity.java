/*
 * Hosts one container that starts with the program list and swaps in a CodeFragment for the picked
 * program; the back stack brings the list back. Each search edit goes to the list's adapter. The
 * menu either stores the language in shared preferences or reads the shown CodeFragment's code and
 * keywords to open full screen or share.
 */
package com.galdero.codebox;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Launcher screen: a search box over the program list, which gives way to the chosen program's
 * code until Back is pressed. The menu picks the language and acts on the shown program.
 */
public class MainActivity extends SherlockFragmentActivity implements
		ProgramListFragment.OnItemSelectedListener {
	/**
	 * Preferences file that holds the chosen language under the key sharedString; the tests write
	 * the same file.
	 */
	public static final String filename = "codebox_prefs";

	ProgramListFragment listFragment;
	EditText search;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// After the activity is recreated, the fragment manager restores the tagged list fragment,
		// so adding a new one only when none is found avoids stacking two.
		listFragment = (ProgramListFragment) getSupportFragmentManager()
				.findFragmentByTag("list");
		if (listFragment == null) {
			listFragment = new ProgramListFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, listFragment, "list").commit();
		}
		search = (EditText) findViewById(R.id.search);
		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, including clearing the box, and passes the whole current
				// text rather than the change.
				listFragment.adapter.filter(s.toString());
			}
		});
	}

	@Override
	public void onItemSelected(String chosen) {
		Bundle arguments = new Bundle();
		arguments.putString(CodeFragment.ARG_PROG, chosen);
		CodeFragment fragment = new CodeFragment();
		fragment.setArguments(arguments);
		// addToBackStack lets Back undo this replace and show the list again instead of leaving
		// the activity.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, fragment).addToBackStack(null).commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Full screen and share act on the shown program only.
		Object shown = getSupportFragmentManager().findFragmentById(R.id.container);
		// The container holds either the list or a CodeFragment; while the list is shown, code is
		// null, and full screen and share do nothing yet still consume the item.
		CodeFragment code = shown instanceof CodeFragment ? (CodeFragment) shown : null;
		switch (item.getItemId()) {
		case R.id.action_lang_c:
		case R.id.action_lang_java:
			// Both language items share this branch and store "c" or "java"; commit writes
			// synchronously, so a program opened right after reads the new value.
			getSharedPreferences(filename, MODE_PRIVATE).edit().putString("sharedString",
					item.getItemId() == R.id.action_lang_c ? "c" : "java").commit();
			return true;
		case R.id.action_fullscreen:
			if (code != null) {
				startActivity(new Intent(this, CodeFullscreenActivity.class)
						.putExtra(CodeFullscreenActivity.ARG_CODE, code.codeToShare)
						.putExtra(CodeFullscreenActivity.ARG_KEYWORDS, code.language_keywords));
			}
			return true;
		case R.id.action_share_code:
			if (code != null) {
				startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
						.putExtra(Intent.EXTRA_TEXT, code.codeToShare));
			}
			return true;
		case R.id.action_about:
			startActivity(new Intent(this, AboutActivity.class));
			return true;
		default:
			// Any other item, such as home, goes to the base class.
			return super.onOptionsItemSelected(item);
		}
	}
}
