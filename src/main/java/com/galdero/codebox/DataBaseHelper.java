/*
 * Builds the SQLite database the first time it is opened by running each statement of a bundled
 * asset script, then reads program names and summaries back from it. The constructor keeps the
 * context that onCreate needs to reach the assets. SQLiteOpenHelper calls onCreate only when no
 * database file exists yet. getProgramList opens the database itself, so callers need not call
 * openDataBase first.
 */
package com.galdero.codebox;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Opens the program database, which is built from the bundled codebox.sql the first time it is
 * opened.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "codebox.db";
	private final Context myContext;

	public DataBaseHelper(Context context) {
		// Schema version 1; raising it would call onUpgrade, which leaves the existing tables as
		// they are.
		super(context, DB_NAME, null, 1);
		myContext = context;
	}

	public void openDataBase() throws SQLException {
		getReadableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql;
		try (InputStream in = myContext.getAssets().open("codebox.sql")) {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// asset as one token.
			sql = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} catch (IOException e) {
			// SQLException is unchecked, so onCreate can fail; SQLiteOpenHelper then rolls back
			// its creation transaction, and the next open runs onCreate again.
			throw new SQLException("codebox.sql cannot be read", e);
		}
		// Statements end at a semicolon outside a quoted literal: the code in the literals holds
		// semicolons too.
		boolean quoted = false;
		int start = 0;
		for (int k = 0; k < sql.length(); k++) {
			// A doubled quote toggles twice, so 'it''s;' still counts its semicolon as quoted and
			// does not split there.
			if (sql.charAt(k) == '\'') {
				quoted = !quoted;
			} else if (sql.charAt(k) == ';' && !quoted) {
				// The substring leaves out the semicolon, and any text after the last semicolon is
				// never run.
				db.execSQL(sql.substring(start, k));
				start = k + 1;
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ArrayList<ProgramMenuItem> getProgramList() {
		ArrayList<ProgramMenuItem> program_list = new ArrayList<ProgramMenuItem>();
		Cursor c = getReadableDatabase().query("coderecords", new String[] {
				"program_name", "program_summary" }, null, null, null, null, "_id");
		while (c.moveToNext()) {
			program_list.add(new ProgramMenuItem(c.getString(0), c.getString(1)));
		}
		c.close();
		return program_list;
	}
}
