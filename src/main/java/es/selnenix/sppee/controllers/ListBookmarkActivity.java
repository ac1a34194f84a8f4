/*
 * Reuses the article list for bookmarked rows. onCreate swaps the plurals, row layout and column
 * mapping and hides the empty view before the base onCreate loads the list. Each row's delete
 * control clears that row's es_bookmark flag and then requeries.
 */
package es.selnenix.sppee.controllers;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import es.selnenix.sppee.R;
import es.selnenix.sppee.providers.DataBaseProvider;

/**
 * ListBookmarkActivity shows a list of bookmarked articles.
 * 
 * 
 * 
 */
public class ListBookmarkActivity extends ListArticleActivity {
	
	public void deleteBookmark(View view) {
		// Assumes the clicked view sits directly in the row view, and that the row view is a
		// direct child of the ListView.
		ListView theListView = (ListView) view.getParent().getParent();
		// With a cursor adapter the item id is the row's _id column value, so this is the article
		// id.
		long id = theListView.getItemIdAtPosition(theListView.getPositionForView((View)view.getParent()));
		
		ContentValues cv = new ContentValues();
	    cv.put("_id", id);
	    cv.put("es_bookmark", 0);
	    getContentResolver().update(DataBaseProvider.bookmarksUpdateUri, cv, null, null);
	    // Re-running the query on the intent's bookmarks URI rebuilds the adapter, so the removed
	    // row disappears.
	    super.queryAndShow(getIntent().getData(), null);	
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These must be set before super.onCreate, because it calls loadFromIntent, which reads
		// them in showResults.
		pluralsResId = R.plurals.articles_by_bookmark;
		itemLayoutResId = R.layout.activity_bookmark;
		fromColumns = new String[] { "titol" };
		toViewIds = new int[] { R.id.bookmark };
		emptyViewVisible = false;
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_bookmark, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;
		switch (item.getItemId()) {
		case R.id.menu_article_info:
			// About normal
			Intent intent = new Intent(this, AboutActivity.class);
			startActivity(intent);
			consumed = true;
			break;
		case R.id.menu_remove_pages:
			ContentValues cv = new ContentValues();
			cv.put("es_bookmark", 0);
		    getContentResolver().update(DataBaseProvider.bookmarksUpdateUri, cv, null, null);
	        finish();
	        break;
		default:
			consumed = false;
			break;
		}
		return consumed;
	}

}
