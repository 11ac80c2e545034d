/*
 * Keeps one shared controller that parses two raw JSON resources into a literals table and a list
 * of ChoiceQuestion objects, which the pages then read. initializeParameters must run before
 * either getter is used, and the result class name must be set before the results page asks for
 * it.
 */
package com.obnorio.questionwizard.applicationcontroller;

import android.content.Context;

import com.obnorio.questionwizard.R;
import com.obnorio.questionwizard.entities.Choice;
import com.obnorio.questionwizard.entities.ChoiceQuestion;
import com.obnorio.questionwizard.entities.Question;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Holds the test, its answers and the literals that the pages show. */
public class ApplicationController {

	/**
	 * Created on the first getInstance call and then shared by every caller, since it is static.
	 */
	private static ApplicationController instance;

	private JSONObject literals;
	private List<Question> questions;
	private String resultClasName;
	private String resultId;
	private boolean imagePerCategory;

	public static synchronized ApplicationController getInstance() {
		if (instance == null) instance = new ApplicationController();
		return instance;
	}

	/**
	 * Loads the literals from res/raw/literals and the test from res/raw/appconfig, both JSON:
	 * an array of questions, each a title and its choices as [text, value] pairs.
	 * The options argument is not used here.
	 */
	public void initializeParameters(Context context, String options) {
		try {
			literals = new JSONObject(readRaw(context, R.raw.literals));
			JSONArray config = new JSONArray(readRaw(context, R.raw.appconfig));
			// Each call starts a fresh list, so questions never pile up across calls; if parsing
			// throws midway, the fields keep whatever was assigned before the throw.
			questions = new ArrayList<Question>();
			for (int i = 0; i < config.length(); i++) {
				JSONObject question = config.getJSONObject(i);
				JSONArray pairs = question.getJSONArray("choices");
				List<Choice> choices = new ArrayList<Choice>();
				for (int j = 0; j < pairs.length(); j++) {
					// Each pair needs at least two strings: for ["Yes","SI"] the Choice shows Yes
					// and carries SI, and a shorter pair throws JSONException.
					choices.add(new Choice(pairs.getJSONArray(j).getString(0), pairs.getJSONArray(j).getString(1)));
				}
				questions.add(new ChoiceQuestion(question.getString("title"), choices));
			}
		} catch (JSONException e) {
			throw new IllegalStateException("Malformed literals or appconfig", e);
		}
	}

	private static String readRaw(Context context, int id) {
		Scanner scanner = new Scanner(context.getResources().openRawResource(id), "UTF-8");
		try {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// resource as one token; an empty resource makes next() throw NoSuchElementException,
			// which the JSONException catch does not handle.
			return scanner.useDelimiter("\\A").next();
		} finally {
			scanner.close();
		}
	}

	public String getLiteralsValueByKey(String key) {
		// optString returns a default for a missing key instead of throwing.
		return literals.optString(key);
	}

	public List<Question> getQuestions() {
		return questions;
	}

	public String getResultClasName() {
		return resultClasName;
	}

	public void setResultClasName(String resultClasName) {
		this.resultClasName = resultClasName;
	}

	public void setResultId(String resultId) {
		this.resultId = resultId;
	}

	public void setImagePerCategory(boolean imagePerCategory) {
		this.imagePerCategory = imagePerCategory;
	}

}
