/*
 * Shows the about screen: five tappable text views that each open a web page, and an action bar
 * with up navigation plus share, rate and feedback actions. One Intent is created in onCreate and
 * reused by every menu action and every click. Each use resets its action and data before starting
 * it, so onCreate must run before any of them.
 */
package com.galdero.codebox;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class AboutActivity extends SherlockActivity implements
		View.OnClickListener {
	
	/**
	 * Each view is looked up in onCreate and given this activity as its click listener, so onClick
	 * tells them apart only by view id.
	 */
	TextView tvnishad, tvhatim, tvjake, tvjeremy, tvrequest;
	/**
	 * Shared by every outgoing request. setData clears any type left over from a share, but extras
	 * such as the share text stay on the intent.
	 */
	Intent i;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		tvnishad = (TextView) findViewById(R.id.nishad);
		tvhatim = (TextView) findViewById(R.id.hatim);
		tvjake = (TextView) findViewById(R.id.jake);
		tvjeremy = (TextView) findViewById(R.id.jeremy);
		tvrequest = (TextView) findViewById(R.id.request);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		tvnishad.setOnClickListener(this);
		tvhatim.setOnClickListener(this);
		tvjake.setOnClickListener(this);
		tvjeremy.setOnClickListener(this);
		tvrequest.setOnClickListener(this);
		i = new Intent();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.about, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Goes up to MainActivity as the parent screen.
			NavUtils.navigateUpTo(this, new Intent(this, MainActivity.class));
			result = true;
			break;
		case R.id.action_share:
			i.setAction(Intent.ACTION_SEND);
			i.putExtra(Intent.EXTRA_TEXT,
					"Hey! Check out Codebox - A quick reference app for the most common programming problems. \nhttp://share.example/app");
			i.setType("text/plain");
			// Wrapped in a chooser so the user picks which app receives the text.
			startActivity(Intent.createChooser(i,getResources().getText(R.string.send_app_to)));
			result = true;
			break;
		case R.id.action_rate:
			i.setAction(Intent.ACTION_VIEW);
			i.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.galdero.codebox&hl=en"));
			startActivity(i);
			result = true;
			break;
		case R.id.action_feedback:
			i.setAction(Intent.ACTION_VIEW);
			i.setData(Uri
					.parse(getString(R.string.survey_link)));
			startActivity(i);
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		// Each link case appends its host and path to this prefix. The request case replaces the
		// whole URL instead, then falls through to default, which does nothing.
		String url = "http://www.";
		i.setAction(Intent.ACTION_VIEW);
		switch (v.getId()) {
		case R.id.nishad:
			url += "profiles.example/alex";
			break;
		case R.id.hatim:
			url += "profiles.example/sam";
			break;
		case R.id.jeremy:
			url += "github.com/jfeinstein10/SlidingMenu";
			break;
		case R.id.jake:
			url += "actionbarsherlock.com";
			break;
		case R.id.request:
			url = "https://forms.example/request";
		default:
			break;
		}
		// The action was set to VIEW above, so the started activity opens whichever URL the switch
		// built.
		i.setData(Uri.parse(url));
		startActivity(i);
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
