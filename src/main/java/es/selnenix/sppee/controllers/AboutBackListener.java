/*
 * Closes the AboutActivity it was built with when the bound view is clicked.
 */
package es.selnenix.sppee.controllers;

import android.view.View;

class AboutBackListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutBackListener(AboutActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
