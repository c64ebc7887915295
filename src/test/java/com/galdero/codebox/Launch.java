/*
 * Finds the launcher activity from the launch intent the package manager builds, loads that class
 * by name and runs it through create, start and resume. It then reads the title view of each list
 * row and draws the whole window into a bitmap. Native graphics mode lets the drawing produce real
 * pixels.
 */
package com.galdero.codebox;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would: `mvn -q test -Dtest=Launch`. Prints the programs the launcher
 * screen shows and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.galdero.codebox");
		// getLaunchIntentForPackage gives null when no activity is marked as launcher, and this
		// line would then throw NullPointerException.
		Class<? extends Activity> type = (Class<? extends Activity>) Class
				.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		// Only rows the ListView has laid out are children, so rows off screen are not printed.
		for (int k = 0; k < list.getChildCount(); k++) {
			System.out.println(((TextView) list.getChildAt(k).findViewById(R.id.card_text)).getText());
		}
		View screen = activity.getWindow().getDecorView();
		// createBitmap throws IllegalArgumentException for a zero width or height, so this needs
		// the layout that setup() runs.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target folder must already exist
		// or FileNotFoundException is thrown.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
