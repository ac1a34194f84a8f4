/*
 * Builds the home screen with three tabs (topics, articles and tests), each holding a ListView
 * filled from a provider URI. onCreate first sets up the tabs, which also appends the extended
 * title and fills the tests list, and then fills the topic, article and tests lists, so
 * setupTestList runs twice per creation. Topic and article lists go through setupList, which
 * shuffles rows whenever selection args are given and attaches a UriItemClickListener naming the
 * activity to open. Selecting the articles tab rebuilds, and so reshuffles, that list, and
 * onTabChanged recolors the tab indicators.
 */
package es.selnenix.sppee.controllers;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import es.selnenix.sppee.R;
import es.selnenix.sppee.providers.DataBaseProvider;
import es.selnenix.sppee.ui.AdHelper;
import es.selnenix.sppee.ui.ColoredListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends ActionBarActivity implements
		OnTabChangeListener {

	/**
	 * Assigned in setupTabs; onTabChanged and resetTabsAndTitle need it to be set first.
	 */
	TabHost tabHost;

	private void setupTabs() {
		TabSpec tabSpec2, tabSpec3, tabSpec;
		String articlesTabName = this.getResources().getString(R.string.articles);
		String themesTabName = this.getResources().getString(R.string.topics);
		String testTabName = this.getResources().getString(R.string.test);
		String othersTabName = this.getResources().getString(R.string.more);
		
		// ------------------------tabs--------------------------
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		tabHost.setOnTabChangedListener(this);

		/** Defining Tab 1 - themes */
		tabSpec = tabHost.newTabSpec(themesTabName);
		tabSpec.setContent(R.id.tab1);
		tabSpec.setIndicator(themesTabName, getResources().getDrawable(R.drawable.ic_topic));
		tabHost.addTab(tabSpec);

		/** Defining Tab 2 - articles */
		tabSpec2 = tabHost.newTabSpec(articlesTabName);
		// The tab is tagged with the localized articles name, which onTabChanged compares against
		// to recognise it.
		tabSpec2.setContent(R.id.tab2);
		tabSpec2.setIndicator(articlesTabName, getResources().getDrawable(R.drawable.ic_article));
		tabHost.addTab(tabSpec2);

		/** Defining Tab 3 - Tests */
		tabSpec3 = tabHost.newTabSpec(testTabName);
		tabSpec3.setContent(R.id.tab3);
		tabSpec3.setIndicator(testTabName, getResources().getDrawable(R.drawable.ic_test));
		tabHost.addTab(tabSpec3);
				
		tabHost.setCurrentTab(0);
		// Called directly with null so the indicator colors are applied once all tabs exist; the
		// null tab id skips the articles reload.
		onTabChanged(null);
		// Initialitize definitive state
		resetTabsAndTitle();
	}

	@SuppressWarnings("deprecation")
	private void setupList(int listViewId,
			int itemLayoutId, int[] idMappings, String[] originalColumns, String[] fromColumns,
			String[] selectionArgs, Uri contentQueryUri,
			Uri searchCompleteUri, Class activityClass) {
		// A null cursor leaves the list view without an adapter.
		Cursor cursor = managedQuery(contentQueryUri, null, null, selectionArgs, null);
		//Only if there is something in data base
		ListView listview = (ListView) findViewById(listViewId);
		if (cursor != null) {
			SimpleCursorAdapter adapter;
			
			// With selection args the rows are copied and shuffled
			if(selectionArgs != null) {
				// Only the originalColumns are copied, so they must include every column named in
				// fromColumns plus the _id column that SimpleCursorAdapter requires. For example,
				// article rows keep _id, titol and tema and display titol and tema.
				List<String[]> cursorArray = new ArrayList<String[]>();
				String[] oneRow;
				cursor.moveToFirst();
				while (!cursor.isAfterLast()){
					oneRow = new String[originalColumns.length];
					for(int i=0; i < originalColumns.length; i++) oneRow[i] = cursor.getString(cursor.getColumnIndex(originalColumns[i]));
					cursorArray.add(oneRow);
					cursor.moveToNext();
				}
				// The order changes on each call. The MatrixCursor is managed so the activity
				// handles its lifecycle the same way it handles the queried cursor's.
				Collections.shuffle(cursorArray);
				MatrixCursor matrixCursor = new MatrixCursor(originalColumns);
				this.startManagingCursor(matrixCursor);
				for(String[] register: cursorArray) {	
			        matrixCursor.addRow(register);
			    }
				adapter = new SimpleCursorAdapter(this, itemLayoutId,
						matrixCursor, fromColumns, idMappings);
			} else {
				// Without selection args the provider's order is kept, as for the topic list.
				adapter = new SimpleCursorAdapter(this, itemLayoutId,
						cursor, fromColumns, idMappings);
			}
			
			listview.setAdapter(adapter);
			OnItemClickListener onItemClickListener = new UriItemClickListener(
					this, activityClass, searchCompleteUri);
			listview.setOnItemClickListener(onItemClickListener);
		}
	}

	private void setupTopicList() {
		int itemId = R.layout.activity_list_item_topic;
		int[] idMappings = new int[] { R.id.topic };

		String[] originalColumns = new String[] { "_id",
				"text" };
		// Null args keep the topics in query order and skip the copy and shuffle.
		String[] whereColumns = null;
		String []fromColumns = new String[] { "text" };
		Uri contentQueryUri = DataBaseProvider.topicsUri;
		Uri searchCompleteUri = DataBaseProvider.topicsUri;
		Class activityClass =  ListTopicActivity.class;

 
		setupList(R.id.topicList, itemId, idMappings, originalColumns,
				fromColumns, whereColumns, contentQueryUri, searchCompleteUri,
				activityClass);
	}

	private void setupArticleList() {
		int itemId = R.layout.activity_list_item_article;
		int[] idMappings = new int[] { R.id.articleTitle, R.id.articleSubtitle };
		String[] originalColumns = new String[] { "_id",
				"titol", "tema" };
		String[] fromColumns = new String[] { "titol", "tema" };
	    // A non-null args array is what makes setupList shuffle the articles; the single empty
	    // string is passed to the provider query as its selection argument.
	    String[] whereColumns = new String[] { "" };
		Uri contentQueryUri = DataBaseProvider.articlesUri;
		Uri searchCompleteUri = DataBaseProvider.articlesUri;
		Class activityClass = ArticleActivity.class;

		setupList(R.id.articleList, itemId, idMappings, originalColumns,
				fromColumns, whereColumns, contentQueryUri, searchCompleteUri,
				activityClass);
	}

	private void setupTestList() {

		Uri uri = DataBaseProvider.testsUri;
		Cursor cursor = managedQuery(uri, null, null, null, null);

		if (cursor != null) {
			ListView test_list = (ListView) findViewById(R.id.testList);
			
			// Collect the test ids for the adapter
			List<Integer> quizIds = new ArrayList<Integer>();
			while (!cursor.isAfterLast()){
				quizIds.add(cursor.getInt(0));
				cursor.moveToNext();
			}
			// The adapter receives both the cursor and the collected ids; only the titol column is
			// bound, to the row's test view.
			ListAdapter adapter = new ColoredListAdapter(this,
					R.layout.activity_list_item_test, cursor,
					new String[] { "titol" }, new int[] { R.id.test }, quizIds);

			test_list.setAdapter(adapter);
			// Test clicks go to MainItemClickListener instead of UriItemClickListener.
			OnItemClickListener onItemClickListener = new MainItemClickListener(this);
			test_list.setOnItemClickListener(onItemClickListener);
		}
	}

	@SuppressWarnings("deprecation")
	private void resetTabsAndTitle() {

		// Appends to the current title, which onCreate has already extended with the ad spacer.
		setTitle(getTitle()
				+ this.getResources().getString(R.string.title_extended));
		tabHost.setCurrentTab(0);
		setupTestList();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent workAroundData) {
		// Only logs the result before the default handling.
		Log.d("MainActivity", "onActivityResult(" + requestCode + "," + resultCode + "," + workAroundData);
		super.onActivityResult(requestCode, resultCode, workAroundData);
		
	}
	
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		
		this.setTitle(this.getTitle()
				+ AdHelper.getAdSpacer(MainActivity.this.getResources()));
		setupTabs();
		setupTopicList();
		setupArticleList();
		setupTestList();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	 @Override
	 public void onDestroy() {
	      super.onDestroy();
	   }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true unless the item is unknown, in which case the default branch returns false.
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

	@SuppressWarnings("deprecation")
	@Override
	public void onTabChanged(String tabId) {
		String articles = getResources().getString(R.string.articles);
		int i;
		// tabId is null on the explicit call from setupTabs; otherwise it is the tag given to
		// newTabSpec.
		if (tabId != null && tabId.equals(articles)) {
			setupArticleList();
		}
		// Resets every indicator to the base colors; the line after the loop then paints only the
		// current tab with the highlight color.
		for (i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			tabHost.getTabWidget().getChildAt(i)
				.setBackgroundColor(Color.parseColor("#7BA608"));
			TextView tvForTitle = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
			tvForTitle.setTextColor(Color.parseColor("#ffffff"));
		}
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(Color.parseColor("#A5C739"));
		} 
}
