/*
 * Adds a fixed list of choices to a titled question and remembers the one selected; the selection
 * starts null, which MainPage reads as not yet answered.
 */
package com.obnorio.questionwizard.entities;

import java.util.List;

/** A question answered by selecting one of its choices. */
public class ChoiceQuestion extends Question {

	private List<Choice> choices;
	private Choice selectedValue;

	public ChoiceQuestion(String title, List<Choice> choices) {
		super(title);
		this.choices = choices;
	}

	public List<Choice> getChoices() {
		return choices;
	}

	public Choice getSelectedValue() {
		return selectedValue;
	}

	public void setSelectedValue(Choice selectedValue) {
		this.selectedValue = selectedValue;
	}

}
