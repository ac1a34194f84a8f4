package es.selnenix.sppee.controllers;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import es.selnenix.sppee.R;
import es.selnenix.sppee.providers.DataBaseProvider;
import es.selnenix.sppee.ui.AdHelper;

/**
 * ListArticleActivity shows a list of articles for a search query or a topic.
 * 
 * 
 * 
 */
public class ListArticleActivity extends ListActivity {

	/** the title at the top of the article list */
	protected TextView titleView;

	/** if false, the empty text view is hidden when there are no results */
	protected boolean emptyViewVisible = true;

	/** the plurals string resource used for the title */
	protected int pluralsResId = R.plurals.articles_by_topic;

	/** the layout resource for each list item */
	protected int itemLayoutResId = R.layout.activity_list_item_article;

	/** the columns used in the cursor adapter to populate the item view */
	protected String[] fromColumns = { "titol", "tema" };

	/** the views to map the columns to */
	protected int[] toViewIds = { R.id.articleTitle, R.id.articleSubtitle };

	/**
	 * Method specific to each subclass for determining how to display the list
	 * of articles (from a topic or a search query)
	 */
	protected void loadFromIntent() {
		// Default behaviour: query the intent's URI with no selection args, so the subtitle comes
		// from the tema column.
		Uri uri = getIntent().getData();
		queryAndShow(uri, null);
	}

	/**
	 * General-purpose method for displaying the list of articles. This is
	 * independent of whether the query results are from a topic or a search.
	 * 
	 * @param cursor
	 *            cursor containing the query results (list of articles)
	 * @param selectionArgs
	 *            arguments to the SQLite query
	 */
	protected void showResults(Cursor cursor, String[] selectionArgs) {
		setTitle(getTitle()
				+ AdHelper.getAdSpacer(ListArticleActivity.this.getResources()));
		if (cursor == null) {
			// No results
			titleView.setText(getString(R.string.no_results));
			setListAdapter(null);
			if (!emptyViewVisible) {
				((TextView) findViewById(android.R.id.empty))
						.setVisibility(View.GONE);
			}
		} else {
			String subtitle;
			// Without selection args the subtitle is the tema of the row the cursor is on;
			// ListTopicActivity moves the cursor to the first row before calling.
			if (selectionArgs == null) {
				int temaOrdinal = cursor.getColumnIndexOrThrow("tema");

				subtitle = cursor.getString(temaOrdinal);
			} else {
				// With args (a search), the subtitle is the first arg, which is the query text.
				subtitle = selectionArgs[0];
			}
			// The count is used twice: once to choose the plural form and once as the first format
			// argument, before the subtitle; e.g. 3 rows for "x" give the plural form with (3,
			// "x").
			int number = cursor.getCount();
			String title = getResources().getQuantityString(pluralsResId,
					number, number, subtitle);
			titleView.setText(title);

			// fromColumns and toViewIds are paired by position, so they must have the same length;
			// SimpleCursorAdapter also needs an _id column in the cursor.
			ListAdapter adapter = new SimpleCursorAdapter(this, itemLayoutResId,
					cursor, fromColumns, toViewIds);
			setListAdapter(adapter);
		}
	}

	/**
	 * Performs the query, and calls showResults to display it.
	 * 
	 * @param uri
	 *            where to query
	 * @param selectionArgs
	 *            arguments to SQLite
	 */
	protected void queryAndShow(Uri uri, String[] selectionArgs) {
		// All null: every column, no selection string and the provider's order; only selectionArgs
		// reach the query.
		String selection = null;
		String[] projectionIn = null;
		String sortOrder = null;
		Cursor cursor = managedQuery(uri, projectionIn, selection,
				selectionArgs, sortOrder);
		showResults(cursor, selectionArgs);
	}
	
	
	
	/**
	 * Back button click event handler.
	 * @param v
	 */
	public void onBackButtonClick(View v){
		finish();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_article);
		titleView = (TextView) findViewById(R.id.articleListTitle);
		loadFromIntent();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// id is the row's _id, which is appended to articlesUri to open that article.
		super.onListItemClick(l, v, position, id);
		Intent intent = new Intent(getApplicationContext(),
				ArticleActivity.class);
		intent.setData(Uri.withAppendedPath(DataBaseProvider.articlesUri, String.valueOf(id)));
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true; only the default case clears it.
		boolean consumed = true;

	    switch (item.getItemId()) {
        case R.id.menu_saved_pages:
			//show the list of bookmarked articles
			Intent bookmarkIntent = new Intent(getApplicationContext(), ListBookmarkActivity.class);
			bookmarkIntent.setData(DataBaseProvider.bookmarksUri);
			startActivity(bookmarkIntent);
        	break;
	    case R.id.menu_search:
	      onSearchRequested();
	      break;
	    case R.id.menu_info:
	      // About immediate
	      Intent intent = new Intent(this, AboutActivity.class);
	      startActivity(intent);
	      break;
		default:
			consumed = false;
			break;
		}
		return consumed;
	}
}
