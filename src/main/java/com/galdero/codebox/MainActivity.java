package com.galdero.codebox;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Launcher screen: a search box over the program list, which gives way to the chosen program's
 * code until Back is pressed.
 */
public class MainActivity extends SherlockFragmentActivity implements
		ProgramListFragment.OnItemSelectedListener {
	public static final String filename = "codebox_prefs";

	ProgramListFragment listFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		listFragment = (ProgramListFragment) getSupportFragmentManager()
				.findFragmentByTag("list");
		if (listFragment == null) {
			listFragment = new ProgramListFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, listFragment, "list").commit();
		}
	}

	@Override
	public void onItemSelected(String chosen) {
		Bundle arguments = new Bundle();
		arguments.putString(CodeFragment.ARG_PROG, chosen);
		CodeFragment fragment = new CodeFragment();
		fragment.setArguments(arguments);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, fragment).addToBackStack(null).commit();
	}
}
