package es.selnenix.sppee.controllers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import es.selnenix.sppee.providers.DataBaseProvider;

/**
 * Opens ArticleActivity for the clicked row. The adapter's row id is appended to articlesUri, and
 * position is ignored.
 */
class TopicItemClickListener implements AdapterView.OnItemClickListener {
	final ListTopicActivity activity;

	TopicItemClickListener(ListTopicActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View v, int position,
			long rowId) {
		Intent intent = new Intent(activity.getApplicationContext(), es.selnenix.sppee.controllers.ArticleActivity.class);
		intent.setData(Uri.withAppendedPath(DataBaseProvider.articlesUri,
				String.valueOf(rowId)));
		activity.startActivity(intent);
	}
}
