/*
 * Saves articles through each article's own menu, then opens the saved-pages list and checks its
 * rows, its count title, opening a row, and removing rows one at a time or all at once. Rows read
 * as the title and the remove button's label joined by " | ".
 */
package es.selnenix.sppee.controllers;

import static es.selnenix.sppee.Screens.follow;
import static es.selnenix.sppee.Screens.innerScreens;
import static es.selnenix.sppee.Screens.open;
import static es.selnenix.sppee.Screens.pick;
import static es.selnenix.sppee.Screens.rows;
import static es.selnenix.sppee.Screens.tap;
import static es.selnenix.sppee.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import es.selnenix.sppee.R;
import es.selnenix.sppee.providers.DataBaseProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Saved pages: the list, opening one, removing one by its button, removing all. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

	static List<String> savedTitles(ListBookmarkActivity saved) {
		return rows((ListView) saved.findViewById(android.R.id.list));
	}

	/**
	 * Each id opens its article and picks Save page; with no ids the list opens on whatever is
	 * already saved.
	 */
	private static ListBookmarkActivity saved(int... ids) {
		for (int id : ids) {
			pick(ArticleTest.article(id), R.id.menu_save_page);
		}
		return open(ListBookmarkActivity.class, DataBaseProvider.bookmarksUri);
	}

	@Test
	public void everyMenuThatOffersSavedPagesOpensThem() throws Exception {
		saved(5);
		List<Activity> screens = new ArrayList<Activity>(Arrays.asList(innerScreens()));
		screens.add(open(MainActivity.class, (Uri) null));
		for (Activity screen : screens) {
			assertTrue(pick(screen, R.id.menu_saved_pages));
			// Each inner screen and the home screen must offer the saved-pages item and open the
			// list showing the one page saved above.
			assertEquals(screen.getClass().getSimpleName(), "[Introversion | Remove]",
					savedTitles((ListBookmarkActivity) follow(screen)).toString());
		}
	}

	@Test
	public void savedPagesOpenAndRemoveOneByOne() throws Exception {
		ListBookmarkActivity saved = saved(1, 6);
		// The count title uses the plural form for 2, and below it uses the singular for 1.
		assertEquals("2 saved pages", text(saved, R.id.articleListTitle));
		assertEquals("[What's an emotion | Remove, Temperament | Remove]", savedTitles(saved).toString());

		ListView list = (ListView) saved.findViewById(android.R.id.list);
		tap(list, 1);
		assertEquals("Temperament", text(follow(saved), R.id.title));

		((ViewGroup) list.getChildAt(0)).getChildAt(1).performClick();
		// Idling lets the list reload after the first row's remove button, its second child, is
		// clicked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1 saved page", text(saved, R.id.articleListTitle));
		assertEquals("[Temperament | Remove]", savedTitles(saved).toString());
	}

	@Test
	public void removeInAScrolledListTakesThatRow() {
		ListBookmarkActivity saved = saved(1, 2, 3, 4, 5, 6, 7);
		ListView list = (ListView) saved.findViewById(android.R.id.list);
		// Scrolls so that position 3 is selected; child 0 is then the first visible row, not the
		// list's first item.
		list.setSelection(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.getFirstVisiblePosition() > 0);
		ViewGroup row = (ViewGroup) list.getChildAt(0);
		String title = text(row.getChildAt(0));
		// The button must drop the item of the row it sits in, not the item at the same child
		// index; 7 saved minus 1 leaves 6.
		row.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(6, savedTitles(saved).size());
		assertFalse(savedTitles(saved).contains(title + " | Remove"));
	}

	@Test
	public void removeAllClearsThemAndCloses() {
		ListBookmarkActivity saved = saved(1, 2);
		pick(saved, R.id.menu_remove_pages);
		assertTrue(saved.isFinishing());

		ListBookmarkActivity none = saved();
		// With nothing saved, the title shows the no-results text while the empty view stays gone.
		assertEquals(none.getString(R.string.no_results), text(none, R.id.articleListTitle));
		assertEquals(View.GONE, none.findViewById(android.R.id.empty).getVisibility());

		assertTrue(pick(none, R.id.menu_article_info));
		assertEquals(AboutActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
	}
}
