/*
 * Handles search intents. A VIEW intent is forwarded to ArticleActivity with its data URI and this
 * screen closes, while a SEARCH intent queries the articles URI with the typed text as the only
 * selection argument.
 */
package es.selnenix.sppee.controllers;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import es.selnenix.sppee.R;
import es.selnenix.sppee.providers.DataBaseProvider;

/**
 * SearchableActivity shows the list of articles for a search query.
 * 
 * 
 * 
 */
public class SearchableActivity extends ListArticleActivity {
	@Override
	protected void loadFromIntent() {
		Intent intent = getIntent();
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Intent restartIntent = new Intent(this, ArticleActivity.class);
			restartIntent.setData(intent.getData());
			startActivity(restartIntent);
			finish();
		} else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			String query = intent.getStringExtra(SearchManager.QUERY);

			// showResults uses this first argument as the title subtitle, so the query text
			// appears in the result-count title.
			String[] whereColumns = new String[]{query};
			Uri uri = DataBaseProvider.articlesUri;
			
			super.queryAndShow(uri, whereColumns);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		pluralsResId = R.plurals.search_results;
		emptyViewVisible = false;
		super.onCreate(savedInstanceState);
	}
}
