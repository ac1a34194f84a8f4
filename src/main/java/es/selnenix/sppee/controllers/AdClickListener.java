/*
 * On a tap, starts an ACTION_VIEW intent for the stored address from the holding activity, so
 * whichever installed app handles that address opens it.
 */
package es.selnenix.sppee.controllers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the ad's web address in the browser when the ad image is tapped.
 */
class AdClickListener implements View.OnClickListener {
	final ArticleActivity activity;

	final String adUrl;

	AdClickListener(ArticleActivity activity, String adUrl) {
		this.activity = activity;
		this.adUrl = adUrl;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl)));
	}
}
