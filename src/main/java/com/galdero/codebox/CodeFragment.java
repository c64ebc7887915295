/*
 * Shows one program from the bundled database: its summary, its input and output, and its code in
 * the language stored in shared preferences, with keywords, strings and comments colored. The
 * program name comes from the fragment arguments in onCreate. onCreateView reads the stored
 * language, opens the database, queries the matching row, fills the three text views and closes
 * the database again before returning the layout.
 */
package com.galdero.codebox;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CodeFragment extends Fragment {
	/**
	 * Argument key for the program name, which also serves as the database lookup value and the
	 * screen title.
	 */
	public static final String ARG_PROG = "selected_program";
	public static final String ARG_CODE = "selected_code";

	DataBaseHelper myDbHelper;
	TextView mCode, mIO, mSummary;
	HighlightedCode highlightedCode;
	/**
	 * codeToShare keeps the raw, uncolored code of the shown program and is set only when the
	 * query returns a cursor.
	 */
	String mSelectedProgram, codeToShare = null, codeColumn = "",
			gotselectedlang;
	String[] language_keywords;
	SharedPreferences sPref;

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this key mSelectedProgram stays null, and String.valueOf below then turns it
		// into the text "null" for the query.
		if (getArguments().containsKey(ARG_PROG))
			mSelectedProgram = getArguments().getString(ARG_PROG);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View rootview = inflater.inflate(R.layout.fragment_code,
				container, false);
		mCode = (TextView) rootview.findViewById(R.id.code);
		mIO = (TextView) rootview.findViewById(R.id.input_output);
		mSummary = (TextView) rootview.findViewById(R.id.summary);
		sPref = getActivity().getSharedPreferences(MainActivity.filename,
				Context.MODE_PRIVATE);
		// Reads the language the user chose; when nothing is stored it falls back to "c".
		gotselectedlang = sPref.getString("sharedString", "c");
		getActivity().setTitle(mSelectedProgram);
		
		myDbHelper = new DataBaseHelper(getActivity());
		// Any SQLException from opening is rethrown unchanged, so view creation fails with it.
		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		// The language decides which code column is read and which keywords are highlighted. Any
		// stored language other than Java reads the C column with the C keywords.
		if (!gotselectedlang.equals("java")) {
			codeColumn = "c_code";
			language_keywords = new String[] { "#include", "auto", "break",
					"case", "char", "const", "continue", "default", "do",
					"double ", "else", "enum", "extern", "float ", "for",
					"goto", "if", "int ", "long ", "register", "return",
					"short", "signed", "sizeof", "static", "struct", "switch",
					"typedef", "union", "unsigned", "void", "volatile", "while" };
		} else {
			codeColumn = "java_code";
			language_keywords = new String[] { "abstract", "char", "double",
					"for", " int", "int ", "private", "strictfp", "throws",
					"boolean", "class", "else", "interface", "protected",
					"super", "transient", "break", "extends", "if", "long",
					"public", "switch", "try", "byte", "continue", "final",
					"implements", "native", "return", "synchronized", "void",
					"case", "default", "finally", "import", "new", "short",
					"this", "volatile", "catch", "do", "float", "instanceof",
					"package", "static", "throw", "while" };
		}
		final String[] columns = { "_id", "program_name", "program_summary",
				"c_code", "cpp_code", "java_code", "input", "output" };
		// Selects rows whose program_name equals the selected name, passed as a bound argument
		// rather than pasted into the SQL text.
		Cursor c = myDbHelper.getReadableDatabase().query(
				"coderecords", columns,
				"program_name=?",
				new String[] { String.valueOf(mSelectedProgram) }, null, null, null);
		if (c != null) {
			// Only the first matching row is shown.
			c.moveToFirst();
			String summary = c.getString(c.getColumnIndex("program_summary"));
			String code = c.getString(c.getColumnIndex(codeColumn));
			String input = c.getString(c.getColumnIndex("input"));
			String output = c.getString(c.getColumnIndex("output"));
			// The three ARGB values color keywords, strings and comments, in that order.
			highlightedCode = new HighlightedCode(code, language_keywords,
					0xFF0000E6, 0xFFCE7B00, 0xFF969696);
			// Input and output share one view, each under its own heading line.
			mIO.setText("Input:\n" + input + "\nOuput:\n" + output);
			// SPANNABLE keeps the color spans in the text view's buffer.
			mCode.setText(highlightedCode.getCode(), TextView.BufferType.SPANNABLE);
			mSummary.setText(summary);
			codeToShare = code;
		}
		c.close();

		// Closed once every value has been copied into the views.
		try {
			myDbHelper.close();
		} catch (SQLException sqle) {
			throw sqle;
		}
		return rootview;
	}
}
