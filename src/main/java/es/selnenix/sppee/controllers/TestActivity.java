/*
 * Builds a multiple-choice questionnaire from the rows returned by a content query, then turns the
 * chosen answers into a score. onCreate queries the intent's URI and calls addQuestion for each
 * row, which adds a numbered label and a three-option RadioGroup to testLayout. loadScores then
 * rereads the same rows into answerScores, so the nth RadioGroup and the nth score list match by
 * cursor order. The finish button sends its clicks to onClick, which needs every group checked
 * before computeScore sums the points and TestResultsActivity starts with the score, title and
 * topic id.
 */
package es.selnenix.sppee.controllers;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import es.selnenix.sppee.R;
import es.selnenix.sppee.providers.DataBaseProvider;
import es.selnenix.sppee.ui.AdHelper;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends Activity implements View.OnClickListener {

	LinearLayout container;
	TextView titleView;
	/**
	 * One entry per question, in cursor order; each holds the points for answers 1 to 3 at indexes
	 * 0 to 2.
	 */
	List<List<Integer>> answerScores = new ArrayList<List<Integer>>();
	String title;
	String topicId;

	private void loadScores(Cursor cursor) {
		int value1;
		int value2;
		int value3;
		// Needed because the question loop in onCreate leaves the cursor past the last row, and
		// reading there throws.
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			List<Integer> scoresPregunta = new ArrayList<Integer>();
			value1 = cursor.getInt(cursor.getColumnIndex("puntuacio_resposta_1"));
			value2 = cursor.getInt(cursor.getColumnIndex("puntuacio_resposta_2"));
			value3 = cursor.getInt(cursor.getColumnIndex("puntuacio_resposta_3"));
			scoresPregunta.add(value1);
			scoresPregunta.add(value2);
			scoresPregunta.add(value3);
			answerScores.add(scoresPregunta);
			cursor.moveToNext();
		}
	}

	// Comprova que es quedin totes les rejes del dialeg impleses
	private boolean allQuestionsAnswered() {

		boolean allAnswered = true;
		LinearLayout ll = (LinearLayout) findViewById(R.id.testLayout);

		for (int i = 0; i < ll.getChildCount(); i++) {
			View view = ll.getChildAt(i);

			if (view instanceof RadioGroup){
				RadioGroup rg = (RadioGroup) view;
				// A group with no checked button reports -1; one unanswered group is enough to
				// stop and return false.
				if (rg.getCheckedRadioButtonId() < 0) {
					allAnswered = false;
					break;
				}
			}
		}
		return allAnswered;
	}

	/**
	 * Precondition: every group is checked, which onClick ensures through allQuestionsAnswered.
	 * Each checked id (0 to 2, set in addQuestion) indexes that question's score list; for
	 * example, picking the second answer of the first question adds answerScores.get(0).get(1).
	 */
	public int computeScore() {

		LinearLayout ll = (LinearLayout) findViewById(R.id.testLayout);
		int score = 0;
		int questionIterator = 0;
		for (int i = 0; i < ll.getChildCount(); i++) {
			View view = ll.getChildAt(i);

			// Only RadioGroups advance questionIterator, so the label TextViews and the finish
			// button in the same layout are skipped.
			if (view instanceof RadioGroup){
				RadioGroup rg = (RadioGroup) view;
				score += answerScores.get(questionIterator).get(
						rg.getCheckedRadioButtonId());
				questionIterator++;
			}
		}
		return score;
	}

	/**
	 * Reads the cursor's current row; index is the 1-based number shown before the question text.
	 */
	public void addQuestion(Cursor cursor, int index) {

		String titolPregunta = cursor.getString(cursor
				.getColumnIndex("titol_pregunta"));
		TextView tv = new TextView(this);
		tv.setPadding(18, 18, 18, 0);
		tv.setText(Integer.toString(index) + ") " + titolPregunta);
		container.addView(tv);
		RadioGroup radiogroup = new RadioGroup(this);
		radiogroup.setOrientation(RadioGroup.VERTICAL);
		radiogroup.setPadding(18, 18, 18, 18);

		RadioButton myButtonList[] = new RadioButton[3];

		for (int i = 0; i < myButtonList.length; i++) {
			String columnName = "text_resposta_" + String.valueOf(i + 1);
			myButtonList[i] = new RadioButton(this);
			String testTitle = cursor
					.getString(cursor.getColumnIndex(columnName));
			myButtonList[i].setText(testTitle);
			myButtonList[i].setTextSize(13);
			// Ids 0, 1 and 2 match the positions in each answerScores entry, because computeScore
			// uses the checked id directly as a list index.
			myButtonList[i].setId(i);
			radiogroup.addView(myButtonList[i]);
		}

		container.addView(radiogroup);
	}

	public void onBackButtonClick(View button) {
		finish();
	}

	@Override
	public void onClick(View v) {
		if (allQuestionsAnswered()) {
			/* Start an intent for activity TestResults */
			Intent testResultsIntent = new Intent(
					getApplicationContext(), es.selnenix.sppee.controllers.TestResultsActivity.class);
			testResultsIntent.setData(Uri.withAppendedPath(
					DataBaseProvider.testResultsUri, topicId));
			testResultsIntent.putExtra("titol", title);
			// topicId goes both into the URI path and into the "_id" extra for the results screen.
			testResultsIntent.putExtra("_id", topicId);
			testResultsIntent.putExtra("SCORE", computeScore());
			startActivity(testResultsIntent);
		} else {
			/* Mostrem un avis si el test no ha estat contestat apropiadament */
			Toast toast = Toast.makeText(this, getResources().getString(R.string.test_not_valid), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.TOP, 25, 300);
			toast.show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);		
		this.setTitle(getTitle() + AdHelper.getAdSpacer(getResources()));
		container = (LinearLayout) findViewById(R.id.testLayout);
		Intent intent = getIntent();
		Uri uri = intent.getData();
		Cursor cursor = getContentResolver().query(uri, null, null, null, null);
		// The last path segment is the topic id that ArticleTestListener appended to
		// testsUri.
		topicId = uri.getLastPathSegment();
		Bundle extras = getIntent().getExtras();
		title = extras.getString("titol");
		titleView = (TextView) this.findViewById(R.id.title);
		titleView.setText(title);
		// A null cursor closes the activity before any question or button is added.
		if (cursor == null) {
			finish();
			return;
		} else {
			int index = 1;
			if (cursor.moveToFirst()) {
				do {
					addQuestion(cursor, index);
					index++;
				} while (cursor.moveToNext());
			}
		}
		// Must run after the question loop and before close, because it rereads the same cursor
		// from its first row.
		this.loadScores(cursor);
		cursor.close();
		// Added last so it sits below every question; its clicks go to this activity's onClick.
		Button doneTestButton = new Button(this);
		doneTestButton.setPadding(18, 18, 18, 18);
		doneTestButton.setText(R.string.finish_test_button);
		doneTestButton.setOnClickListener(this);
		container.addView(doneTestButton);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	
	/**
	 * Search, the bookmark list at bookmarksUri and the about screen are handled here; any other
	 * item returns false so the framework can handle it.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		
		case R.id.menu_search:
			this.onSearchRequested();
			return true;

		case R.id.menu_saved_pages:
			/* Start an intent for activity listBookmark */
			Intent bookmarksIntent = new Intent(getApplicationContext(), es.selnenix.sppee.controllers.ListBookmarkActivity.class);
			bookmarksIntent.setData(DataBaseProvider.bookmarksUri);
			startActivity(bookmarksIntent);
			return true;


		case R.id.menu_info:
			/* Start an intent for activity aboutActivity */
			Intent aboutIntent = new Intent(this, es.selnenix.sppee.controllers.AboutActivity.class);
			startActivity(aboutIntent);
			return true;

		default:
			return false;
		}
	}

}
