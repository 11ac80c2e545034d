/*
 * Runs the whole wizard in one activity by swapping layouts. Start inflates the test layout, each
 * Next press walks the controller's shared question list, and after the last question a results
 * view is built by reflection. The activity handles both button clicks, while each radio button
 * writes its Choice straight into its question, so the answers live on the shared question
 * objects.
 */
package com.obnorio.questionwizard.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obnorio.questionwizard.R;
import com.obnorio.questionwizard.applicationcontroller.ApplicationController;
import com.obnorio.questionwizard.entities.Choice;
import com.obnorio.questionwizard.entities.ChoiceQuestion;
import com.obnorio.questionwizard.interfaces.ScreenViewable;

/** The wizard's activity: the main page, then the test page a question at a time, then the results page. */
public class MainPage extends Activity implements View.OnClickListener {

	protected ApplicationController ac = ApplicationController.getInstance();
	/**
	 * Index of the question on screen, set only by showQuestion.
	 */
	private int questionIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainpage);
		findViewById(R.id.btnMainPageStart).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Any click other than Start counts as Next, and Next does nothing until the current
		// question has a selection; the cast means every listed question must be a ChoiceQuestion.
		if (view.getId() == R.id.btnMainPageStart) {
			setContentView(R.layout.test);
			findViewById(R.id.btnTestPageNext).setOnClickListener(this);
			showQuestion(0);
		} else if (((ChoiceQuestion) ac.getQuestions().get(questionIndex)).getSelectedValue() != null) {
			if (questionIndex + 1 < ac.getQuestions().size()) showQuestion(questionIndex + 1);
			else showResults();
		}
	}

	private void showQuestion(int index) {
		questionIndex = index;
		final ChoiceQuestion question = (ChoiceQuestion) ac.getQuestions().get(index);
		ViewGroup container = findViewById(R.id.viewGroupContainer);
		// Clearing first keeps a single question in the container, and attaching the inflated
		// layout lets findViewById reach its title and radio group.
		container.removeAllViews();
		getLayoutInflater().inflate(R.layout.choicequestion, container, true);
		((TextView) findViewById(R.id.tvTitle)).setText(question.getTitle());
		RadioGroup choicesLayout = findViewById(R.id.choicesLayout);
		for (final Choice choice : question.getChoices()) {
			RadioButton button = new RadioButton(this);
			button.setText(choice.getText());
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// The question and choice are final so this listener can capture them; it
					// stores the Choice object itself.
					question.setSelectedValue(choice);
				}
			});
			choicesLayout.addView(button);
		}
	}

	private void showResults() {
		setContentView(R.layout.results);
		View resultView;
		try {
			// The class must be a View with a public constructor taking a Context and must
			// implement ScreenViewable; any failure, including an unset name, surfaces as
			// IllegalStateException.
			resultView = (View) Class.forName(ac.getResultClasName()).getConstructor(Context.class).newInstance(this);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot create the results view " + ac.getResultClasName(), e);
		}
		((ViewGroup) findViewById(R.id.viewResultPageGroupContainer)).addView(resultView);
		((ScreenViewable) resultView).initializeControls();
	}

}
