/*
 * Takes the optimism test from its article's start button, answering by clicking radio buttons,
 * then checks the validation toast, the summed score and the result band shown for each score.
 */
package es.selnenix.sppee.controllers;

import static es.selnenix.sppee.Screens.follow;
import static es.selnenix.sppee.Screens.open;
import static es.selnenix.sppee.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import es.selnenix.sppee.R;
import es.selnenix.sppee.providers.DataBaseProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Taking a character test, and its results. */
@RunWith(RobolectricTestRunner.class)
public class TakeTestTest {

	/**
	 * Opens the results screen for test 8 with a given SCORE extra, without going through the
	 * questions.
	 */
	private static TestResultsActivity results(int score) {
		return open(TestResultsActivity.class, new Intent()
				.setData(Uri.withAppendedPath(DataBaseProvider.testResultsUri, "8"))
				.putExtra("titol", "Are you an optimist?").putExtra("_id", "8").putExtra("SCORE", score));
	}

	private static int shownBand(Activity results) {
		int[] titles = { R.id.lowScoreTitle, R.id.mediumScoreTitle, R.id.highScoreTitle };
		// Stays -1 when no band title is visible; if several were visible, the last one would win.
		int shown = -1;
		for (int band = 0; band < titles.length; band++) {
			if (results.findViewById(titles[band]).getVisibility() == View.VISIBLE) shown = band;
		}
		return shown;
	}

	@Test
	public void allAnsweredOpensTheResultsWithTheSummedScore() throws Exception {
		Activity article = open(ArticleActivity.class, Uri.withAppendedPath(DataBaseProvider.articlesUri, "8"));
		article.findViewById(R.id.startTestButton).performClick();
		TestActivity test = (TestActivity) follow(article);
		assertEquals("Are you an optimist?", text(test, R.id.title));

		LinearLayout questions = (LinearLayout) test.findViewById(R.id.testLayout);
		// Child 0 is the first question's text, child 1 is its radio group, and the last child is
		// taken as the finish button.
		assertEquals("1) When plans fail, you feel...", text(questions.getChildAt(0)));
		View finish = questions.getChildAt(questions.getChildCount() - 1);
		int groups = 0;
		for (int i = 0; i < questions.getChildCount(); i++) {
			if (!(questions.getChildAt(i) instanceof RadioGroup)) continue;
			RadioGroup answers = (RadioGroup) questions.getChildAt(i);
			assertEquals(3, answers.getChildCount());
			// The first group is skipped; each later group clicks child groups % 3 after the
			// increment, giving indexes 2, 0, 1, 2, 0, 1.
			if (groups++ > 0) answers.getChildAt(groups % 3).performClick();
		}
		// Seven questions, each with three answers.
		assertEquals(7, groups);

		finish.performClick();
		assertEquals(test.getString(R.string.test_not_valid), ShadowToast.getTextOfLatestToast());
		// With one question unanswered, finish shows the not-valid toast and starts nothing.
		assertNull(shadowOf(test).getNextStartedActivity());

		((RadioGroup) questions.getChildAt(1)).getChildAt(2).performClick();
		// Answering the first group with index 2 completes the test.
		finish.performClick();
		TestResultsActivity results = (TestResultsActivity) follow(test);
		// answers scoring 3, 3, 1, 2, 3, 1, 2
		assertEquals("Score: 15", text(results, R.id.score));
		assertEquals("A realist", text(results, R.id.mediumScoreTitle));
		assertEquals("You weigh both sides.", text(results, R.id.mediumScoreText));

		results.findViewById(R.id.returnTestsListButton).performClick();
		assertTrue(results.isFinishing());
	}

	/** A device requeries every managed cursor when the test screen comes back from its results. */
	@Test
	public void leavesNoClosedCursorToRequeryOnReturn() {
		TestActivity test = open(TestActivity.class, new Intent()
				.setData(Uri.withAppendedPath(DataBaseProvider.testsUri, "8")).putExtra("titol", "Are you an optimist?"));
		// Every cursor the screen manages must still be open, since coming back requeries each of
		// them.
		for (Cursor managed : shadowOf(test).getManagedCursors()) {
			assertFalse(managed.isClosed());
		}
	}

	@Test
	public void scoreBandsAtTheirEdges() {
		// Pairs of score and expected band: 7–10 low, 11–16 medium, 17–21 high, and 6 or 22 show
		// no band.
		int[][] bands = { { 6, -1 }, { 7, 0 }, { 10, 0 }, { 11, 1 }, { 16, 1 }, { 17, 2 }, { 21, 2 }, { 22, -1 } };
		for (int[] band : bands) {
			assertEquals("score " + band[0], band[1], shownBand(results(band[0])));
		}
	}
}
