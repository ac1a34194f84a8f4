/*
 * Closes the TestResultsActivity it was built with when the bound view is clicked.
 */
package es.selnenix.sppee.controllers;

import android.view.View;

class ResultsBackListener implements View.OnClickListener {
	final TestResultsActivity activity;

	ResultsBackListener(TestResultsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
