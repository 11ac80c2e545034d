/*
 * Base for every question, holding only the title fixed at construction.
 */
package com.obnorio.questionwizard.entities;

public abstract class Question {

	private String title;

	public Question(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

}
