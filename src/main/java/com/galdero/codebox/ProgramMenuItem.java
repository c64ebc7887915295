/*
 * Immutable pair of a program's name and summary, used as one row of the program list.
 */
package com.galdero.codebox;

public class ProgramMenuItem {
	private String program_name, program_summary;

	public ProgramMenuItem(String name, String summary) {
		program_name = name;
		program_summary = summary;
	}

	public String getName() {
		return program_name;
	}

	public String getSummary() {
		return program_summary;
	}
}
