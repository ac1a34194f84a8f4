/*
 * Opens the search screen with ACTION_SEARCH and a query, checks its count title and rows, and
 * checks that a suggestion from the provider's suggest URI opens the matching article.
 */
package es.selnenix.sppee.controllers;

import static es.selnenix.sppee.Screens.follow;
import static es.selnenix.sppee.Screens.open;
import static es.selnenix.sppee.Screens.pick;
import static es.selnenix.sppee.Screens.rows;
import static es.selnenix.sppee.Screens.tap;
import static es.selnenix.sppee.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ListView;

import es.selnenix.sppee.R;
import es.selnenix.sppee.providers.DataBaseProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Search from the menus, its results, and the suggestions the search dialog shows. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	private static SearchableActivity search(String words) {
		// The words travel in the QUERY extra, as a search intent carries them.
		return open(SearchableActivity.class, new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, words));
	}

	@Test
	public void searchListsTheMatchingArticlesAndOpensOne() throws Exception {
		MainActivity home = open(MainActivity.class, (Uri) null);
		// Search must be an item in the home menu.
		assertTrue(pick(home, R.id.menu_search));

		SearchableActivity results = search("Emotion");
		assertEquals("3 results for \"Emotion\"", text(results, R.id.articleListTitle));
		ListView list = (ListView) results.findViewById(android.R.id.list);
		assertEquals("What's an emotion | Emotions", rows(list).get(0));
		tap(list, 0);
		assertEquals("What's an emotion", text(follow(results), R.id.title));
	}

	@Test
	public void searchMatchesTextAndQuotesAndSaysWhenNothingMatches() {
		// Fear's title lacks "danger", so the match has to come from the article's text.
		assertEquals("[Fear | Emotions]", rows((ListView) search("danger").findViewById(android.R.id.list)).toString());
		// The apostrophe in the query must reach the search intact and still find one match,
		// titled with the singular "result".
		assertEquals("1 result for \"what's\"", text(search("what's"), R.id.articleListTitle));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_results),
				text(search("nothing like this"), R.id.articleListTitle));
	}

	@Test
	public void pickedSuggestionOpensItsArticle() throws Exception {
		// As the search dialog asks, with the searchable's suggest selection " ?"
		Cursor suggestions = RuntimeEnvironment.getApplication().getContentResolver().query(
				Uri.parse("content://" + DataBaseProvider.authority + "/" + SearchManager.SUGGEST_URI_PATH_QUERY + "/fear"),
				null, " ?", new String[] { "fear" }, null);
		// Exactly one suggestion matches "fear", carrying the title and the topic in the two text
		// columns.
		assertEquals(1, suggestions.getCount());
		assertEquals("Fear", suggestions.getString(suggestions.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));
		assertEquals("Emotions", suggestions.getString(suggestions.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_2)));
		// This id becomes the article URI that the VIEW intent below carries.
		String id = suggestions.getString(suggestions.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));

		SearchableActivity picked = open(SearchableActivity.class,
				new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(DataBaseProvider.articlesUri, id)));
		// A VIEW intent makes the search screen start the article and finish itself at once.
		assertTrue(picked.isFinishing());
		assertEquals("Fear", text(follow(picked), R.id.title));
	}
}
