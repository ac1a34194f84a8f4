/*
 * Shows the outcome of a finished test: the topic title, the score from the "SCORE" extra and, for
 * scores in one of three bands, a title and text read from the first row of the query on the
 * intent's URI. onCreate reads the extras, queries the URI, and formats the score with the score
 * string resource. It then calls showScoreBand with the views and column names for the matching
 * band. The return button finishes the activity through ResultsBackListener.
 */
package es.selnenix.sppee.controllers;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import es.selnenix.sppee.R;
import es.selnenix.sppee.providers.DataBaseProvider;
import es.selnenix.sppee.ui.AdHelper;

public class TestResultsActivity extends Activity {

	TextView titleView;
	TextView scoreView;
	Integer score;
	String title;
	String articleId;

	/**
	 * Reads both texts from the cursor's current row and makes both views visible. A missing
	 * column throws IllegalArgumentException.
	 */
	private void showScoreBand(Cursor cursor, int titleTextViewID,
			int subtitleTextViewID, String titleDBTag, String subtitleDBTag) {

		int scoreTitleColumnIndex;
		int scoreContentColumnIndex;
		TextView textView;
		TextView subtextView;

		scoreTitleColumnIndex = cursor.getColumnIndexOrThrow(titleDBTag);
		scoreContentColumnIndex = cursor.getColumnIndexOrThrow(subtitleDBTag);

		textView = (TextView) this.findViewById(titleTextViewID);
		subtextView = (TextView) this.findViewById(subtitleTextViewID);
		textView.setText(cursor.getString(scoreTitleColumnIndex));
		subtextView.setText(cursor.getString(scoreContentColumnIndex));

		// Only the chosen band's views are made visible here; the other bands keep the visibility
		// the layout gives them.
		textView.setVisibility(View.VISIBLE);
		subtextView.setVisibility(View.VISIBLE);
	}
	
	public void onBackButtonClick(View button) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_results);
		Intent intent = getIntent();
		Uri uri = intent.getData();
		// managedQuery ties the cursor to the activity's lifecycle, so the cursor is not closed in
		// this method.
		Cursor cursor = managedQuery(uri, null, null, null, null);
		title = getIntent().getExtras().getString("titol");
		articleId = getIntent().getExtras().getString("_id");
		// If the "SCORE" extra is absent, getInt yields 0, which falls in no band.
		score = getIntent().getExtras().getInt("SCORE");
		if (cursor == null) {
			finish();
		} else {

			this.setTitle(getTitle() + AdHelper.getAdSpacer(getResources()));
			titleView = (TextView) this.findViewById(R.id.title);
			scoreView = (TextView) this.findViewById(R.id.score);
			titleView.setText(title);
			scoreView.setText(String.format(getResources().getString(R.string.score), score));
			// Positions the cursor on the first row, the only row any band reads.
			cursor.moveToFirst();
			// Bands are inclusive: 7 to 10 low, 11 to 16 medium, 17 to 21 high. A score of 12
			// fails the first test and passes the second, so the medium texts show. A score
			// outside 7 to 21 shows no band.
			if (score >= 7 && score <= 10) {
				showScoreBand(cursor, R.id.lowScoreTitle, R.id.lowScoreText,
						"titol_puntuacio_baixa",
						"text_puntuacio_baixa");

			} else if (score >= 11 && score <= 16) {
				showScoreBand(cursor, R.id.mediumScoreTitle, R.id.mediumScoreText,
						"titol_puntuacio_mitja",
						"text_puntuacio_mitja");


			} else if (score >= 17 && score <= 21) {
				showScoreBand(cursor, R.id.highScoreTitle, R.id.highScoreText,
						"titol_puntuacio_alta",
						"text_puntuacio_alta");
			}

			Button returnTest = (Button) this
					.findViewById(R.id.returnTestsListButton);

			returnTest.setOnClickListener(new ResultsBackListener(this));
		}

	}
	
	// Metode que s'encarrega de construir el menu de l'activity. Accessible amb el boto "MENU" del mobil
	// o be amb l'opcio expandida de l'action bar
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	
	/**
	 * Same menu handling as TestActivity: search, the bookmark list or the about screen, with
	 * false for any other item.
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
