/*
 * Starts from a fresh home screen for each test, taps a topic, a tab row or a test, follows the
 * started screen and checks its title and rows.
 */
package es.selnenix.sppee.controllers;

import static es.selnenix.sppee.Screens.follow;
import static es.selnenix.sppee.Screens.open;
import static es.selnenix.sppee.Screens.rows;
import static es.selnenix.sppee.Screens.tap;
import static es.selnenix.sppee.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;

import es.selnenix.sppee.R;
import es.selnenix.sppee.ui.ColoredListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

/** The home screen's tabs, a topic's articles, and the articles they open. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets its own home screen.
	 */
	private final MainActivity home = open(MainActivity.class, (android.net.Uri) null);

	@Test
	public void topicOpensItsArticlesByPriorityThenTitle() throws Exception {
		tap((ListView) home.findViewById(R.id.topicList), 0);
		Activity topic = follow(home);
		assertEquals("4 articles on Emotions", text(topic, R.id.articleListTitle));
		ListView list = topic.findViewById(android.R.id.list);
		// The order is fixed and not alphabetical, so this also pins the sort the topic list uses.
		assertEquals(Arrays.asList("What's an emotion", "Fear", "Books on emotions", "Emotion"), rows(list));

		tap(list, 1);
		assertEquals("Fear", text(follow(topic), R.id.title));
	}

	@Test
	public void characterTestsTopicListsTheTests() throws Exception {
		tap((ListView) home.findViewById(R.id.topicList), 2);
		Activity topic = follow(home);
		// With one row the title uses the singular, and this topic's list uses a
		// ColoredListAdapter.
		assertEquals("1 article on Character tests", text(topic, R.id.articleListTitle));
		ListView list = topic.findViewById(android.R.id.list);
		assertTrue(list.getAdapter() instanceof ColoredListAdapter);
		assertEquals(Arrays.asList("Are you an optimist?"), rows(list));

		tap(list, 0);
		assertEquals("Are you an optimist?", text(follow(topic), R.id.title));
	}

	@Test
	public void articlesTabLeavesOutTestsReferencesAndWebsitesAndReshuffles() throws Exception {
		ListView list = (ListView) home.findViewById(R.id.articleList);
		// Compared as sets because the row order changes between showings; tests, references and
		// website rows are left out.
		assertEquals(new HashSet<String>(Arrays.asList("What's an emotion | Emotions", "Fear | Emotions",
				"Introversion | Personality", "Temperament | Personality")), new HashSet<String>(rows(list)));

		ListAdapter before = list.getAdapter();
		TabHost tabs = (TabHost) home.findViewById(android.R.id.tabhost);
		tabs.setCurrentTab(1);
		// Making tab 1 current must install a new adapter on the article list.
		assertNotSame(before, list.getAdapter());

		String first = rows(list).get(0);
		tap(list, 0);
		// The title is the row text up to the first " | ", for example "Fear" from "Fear |
		// Emotions".
		assertEquals(first.substring(0, first.indexOf(" | ")), text(follow(home), R.id.title));
	}

	@Test
	public void testsTabOpensTheTest() throws Exception {
		ListView list = (ListView) home.findViewById(R.id.testList);
		assertEquals(Arrays.asList("Are you an optimist?"), rows(list));
		tap(list, 0);
		// The only test row opens article id 8.
		assertEquals("8", text(follow(home), R.id.articleId));
	}
}
