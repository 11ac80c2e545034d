/*
 * Robolectric tests that drive the activity through real clicks and check the shared controller:
 * launching loads the test, Next waits for a selection, and a full set of answers reaches the
 * results web view. The last test sets selections directly and checks the scores that
 * ResultsView.calculateResults returns.
 */
package com.obnorio.testcompatibilidad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obnorio.questionwizard.applicationcontroller.ApplicationController;
import com.obnorio.questionwizard.entities.Choice;
import com.obnorio.questionwizard.entities.ChoiceQuestion;
import com.obnorio.testcompatibilidad.views.ResultsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestCompatibilidadTest {

	private ApplicationController ac = ApplicationController.getInstance();
	private TestCompatibilidad activity;

	@Before
	public void launch() {
		// setup runs the activity through create, start and resume, so onCreate has run before
		// each test.
		activity = Robolectric.buildActivity(TestCompatibilidad.class).setup().get();
	}

	@Test
	public void launchShowsTheMainPageAndLoadsTheTest() {
		assertNotNull(activity.findViewById(R.id.btnMainPageStart));
		assertEquals(6, ac.getQuestions().size());
		assertTrue(ac.getLiteralsValueByKey("R3").contains("Compatibilidad alta"));
	}

	@Test
	public void nextMovesOnOnlyOnceAChoiceIsSelected() {
		activity.findViewById(R.id.btnMainPageStart).performClick();
		// Pressing Next before choosing must leave the first question showing.
		activity.findViewById(R.id.btnTestPageNext).performClick();
		assertEquals(ac.getQuestions().get(0).getTitle(), title());

		answer(1);
		// answer(1) clicked the second radio button, so the first question holds that choice's
		// value.
		assertEquals("MONTANA", ((ChoiceQuestion) ac.getQuestions().get(0)).getSelectedValue().getValue());
		assertEquals(ac.getQuestions().get(1).getTitle(), title());
	}

	@Test
	public void answeringEveryQuestionShowsTheResultTheyEarn() {
		activity.findViewById(R.id.btnMainPageStart).performClick();
		// PLAYA = PLAYA, SI != NO, ALL matches FIESTA: two matches.
		for (int choice : new int[] {0, 0, 0, 1, 3, 1}) answer(choice);

		WebView wb = activity.findViewById(R.id.wbResult);
		assertTrue(shadowOf(wb).getLastLoadDataWithBaseURL().data.contains("Compatibilidad media"));
	}

	@Test
	public void calculateResultsMatchesAllOrExactValuesWithAFloorOfOne() {
		select("PLAYA", "PLAYA", "SI", "SI", "CASA", "CASA");
		ResultsView view = new ResultsView(activity);
		// Three equal pairs of answers are expected to score three.
		assertEquals(3, view.calculateResults());

		select("all", "CIUDAD", "NO", "aLl", "CASA", "casa");
		// Here all and aLl are expected to match their partners while CASA against casa does not,
		// giving two.
		assertEquals(2, view.calculateResults());

		select("PLAYA", "CIUDAD", "SI", "NO", "CASA", "FIESTA");
		// No pair matches, yet the expected score is one.
		assertEquals(1, view.calculateResults());
	}

	private String title() {
		return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
	}

	private void answer(int choice) {
		((RadioGroup) activity.findViewById(R.id.choicesLayout)).getChildAt(choice).performClick();
		activity.findViewById(R.id.btnTestPageNext).performClick();
	}

	private void select(String... values) {
		// Sets selections in order from the first question, bypassing the pages.
		for (int i = 0; i < values.length; i++) {
			((ChoiceQuestion) ac.getQuestions().get(i)).setSelectedValue(new Choice("", values[i]));
		}
	}

}
