/*
 * Lists the articles of one topic, except for the character-tests topic, whose screen lists tests
 * instead. queryAndShow reads the topic name from the first row. For that topic it queries the
 * tests URI and builds a ColoredListAdapter with a TopicItemClickListener; otherwise it falls back
 * to the base showResults.
 */
package es.selnenix.sppee.controllers;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;
import android.widget.ListView;

import es.selnenix.sppee.R;
import es.selnenix.sppee.providers.DataBaseProvider;
import es.selnenix.sppee.ui.AdHelper;
import es.selnenix.sppee.ui.ColoredListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListTopicActivity shows a list of articles for a topic.
 * 
 * 
 * 
 */
public class ListTopicActivity extends ListArticleActivity {


	private void showTests(Cursor cursor, String[] selectionArgs, String testName) {
		setTitle(getTitle()
				+ AdHelper.getAdSpacer(ListTopicActivity.this.getResources()));
		if (cursor == null) {
			// No results
			titleView.setText(getString(R.string.no_results));
			setListAdapter(null);
		} else {
			String subtitle;
			if (selectionArgs == null) {
				// Without selection args, the topic name read from the first article row becomes
				// the title subtitle.
				subtitle = testName;
			} else {
				subtitle = selectionArgs[0];
			}

			
			int number = cursor.getCount();
			String title = getResources().getQuantityString(pluralsResId,
					number, number, subtitle);
			titleView.setText(title);
			
			ListView test_list = (ListView)findViewById(android.R.id.list);

			// Column 0 of each row is collected in cursor order and given to the adapter together
			// with the cursor.
			List<Integer> quizIds = new ArrayList<Integer>();
			while (!cursor.isAfterLast()){
				quizIds.add(cursor.getInt(0));
				cursor.moveToNext();
			}
			ListAdapter adapter = new ColoredListAdapter(this,
					R.layout.activity_list_item_test, cursor,
					new String[] { "titol" }, new int[] { R.id.test }, quizIds);
			// The adapter and click listener go straight onto the ListView, so clicks reach
			// TopicItemClickListener rather than onListItemClick.
			test_list.setAdapter(adapter);
			OnItemClickListener onItemClickListener = new TopicItemClickListener(ListTopicActivity.this);
			test_list.setOnItemClickListener(onItemClickListener);
		}
	}
	
	@Override
	protected void queryAndShow(Uri uri, String[] selectionArgs) {
		String selection = null;
		String[] projectionIn = null;
		String sortOrder = null;
		Cursor cursor = managedQuery(uri, projectionIn, selection,
				selectionArgs, sortOrder);
		if (cursor == null) {
			super.showResults(cursor, selectionArgs);
		} else {
			// Positions the cursor on the first row so the topic name can be read; the base
			// showResults uses the same row in the non-test case.
			cursor.moveToFirst();
			int temaOrdinal = cursor.getColumnIndexOrThrow("tema");

			String testName = cursor.getString(temaOrdinal);
			// In case this is a test
			if(testName.equals("Tests de carácter") || testName.equals("Character tests") || testName.equals("Tests de carácter")){
				// Only an exact match with one of the stored topic names switches the screen to
				// the tests list.
				Uri testsUri = DataBaseProvider.testsUri;
				cursor = managedQuery(testsUri, null, null, null,
						null);
				showTests(cursor, selectionArgs, testName);		
			} else {
				super.showResults(cursor, selectionArgs);
			}
		}
	}

	/**
	 * Sets the topic list layout before loading the list.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These are set before super.onCreate, which triggers the first query.
		itemLayoutResId = R.layout.activity_topic;
		fromColumns = new String[] { "titol" };
		toViewIds = new int[] { R.id.topic };
		super.onCreate(savedInstanceState);
	}
}
