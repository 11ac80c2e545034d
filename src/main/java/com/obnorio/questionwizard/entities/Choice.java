/*
 * Pairs the text a page shows with the value kept once it is selected; both are fixed at
 * construction.
 */
package com.obnorio.questionwizard.entities;

/** One answer of a ChoiceQuestion: the text shown and the value compared. */
public class Choice {

	private String text;
	private String value;

	public Choice(String text, String value) {
		this.text = text;
		this.value = value;
	}

	public String getText() {
		return text;
	}

	public String getValue() {
		return value;
	}

}
