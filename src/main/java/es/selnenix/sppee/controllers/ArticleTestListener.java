/*
 * Starts TestActivity for one topic when the bound view is clicked. The topic id is appended to
 * testsUri as the intent data, and TestActivity reads it back as the URI's last path segment.
 */
package es.selnenix.sppee.controllers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import es.selnenix.sppee.providers.DataBaseProvider;

class ArticleTestListener implements View.OnClickListener {

	final ArticleActivity activity;

	final String topicId;

	final String title;

	ArticleTestListener(ArticleActivity activity, String topicId, String title) {
		this.activity = activity;
		this.topicId = topicId;
		this.title = title;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(), es.selnenix.sppee.controllers.TestActivity.class);
		intent.setData(Uri.withAppendedPath(
				DataBaseProvider.testsUri, topicId));
		// The title travels in the "titol" extra, which TestActivity shows and later passes on to
		// the results screen.
		intent.putExtra("titol", title);
		activity.startActivity(intent);
	}

}
