/*
 * Opens articles by id through the articles content URI and checks the shown text, links, text
 * size, the ad image, the test button, the unknown-id case and the options menu. The text size
 * lives in the static PosyPsychoApplication.textSize, which the tests compare with the content
 * view's size in pixels, so a size picked on one article carries over to the next.
 */
package es.selnenix.sppee.controllers;

import static es.selnenix.sppee.Screens.open;
import static es.selnenix.sppee.Screens.pick;
import static es.selnenix.sppee.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import es.selnenix.sppee.PosyPsychoApplication;
import es.selnenix.sppee.R;
import es.selnenix.sppee.providers.DataBaseProvider;
import es.selnenix.sppee.ui.AdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The article screen and its menu, on a screen where a pixel is not a scaled pixel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ArticleTest {

	/**
	 * Builds the articles URI with the id appended as a path segment, for example "/2", and opens
	 * the article screen on it.
	 */
	static ArticleActivity article(int id) {
		return open(ArticleActivity.class, Uri.withAppendedPath(DataBaseProvider.articlesUri, "" + id));
	}

	private static float shownSize(ArticleActivity article) {
		return ((TextView) article.findViewById(R.id.content)).getTextSize();
	}

	@Test
	public void showsTheArticleWithWorkingLinksAtTheStoredSize() {
		ArticleActivity article = article(2);
		assertEquals("2", text(article, R.id.articleId));
		assertEquals("Fear", text(article, R.id.title));
		TextView content = (TextView) article.findViewById(R.id.content);
		URLSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), URLSpan.class);
		assertEquals("http://www.example.org/en/2", links[0].getURL());
		// A movement method is needed for the link spans to react to taps.
		assertNotNull(content.getMovementMethod());
		assertEquals(PosyPsychoApplication.textSize, content.getTextSize(), 0.01f);
		assertEquals(View.GONE, article.findViewById(R.id.startTestButton).getVisibility());
		assertEquals(View.GONE, article.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void houseAdOpensItsAddress() {
		ArticleActivity article = article(1);
		// Reopens article 1 up to 50 times until the ad image is visible, since it isn't shown on
		// every opening; after 50 tries the click happens anyway.
		for (int i = 0; i < 50 && article.findViewById(R.id.anunciImage).getVisibility() != View.VISIBLE; i++) {
			article = article(1);
		}
		article.findViewById(R.id.anunciImage).performClick();
		Intent browser = shadowOf(article).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// Either of the two ad addresses for English is accepted.
		assertTrue(Arrays.asList(AdHelper.getBooksUrl("en"), AdHelper.getAmazonUrl("en"))
				.contains(browser.getDataString()));
	}

	@Test
	public void testsNeverShowAnAd() {
		// Repeated so that an ad appearing on only some openings would show up at least once.
		for (int i = 0; i < 20; i++) {
			ArticleActivity test = article(8);
			assertEquals(View.GONE, test.findViewById(R.id.anunciImage).getVisibility());
			assertEquals(View.VISIBLE, test.findViewById(R.id.startTestButton).getVisibility());
		}
	}

	@Test
	public void unknownIdShowsTheRestrictedTitleAndTheEmptyView() {
		// Id 999 has no row, so the screen shows the restricted-test title, with the content
		// INVISIBLE rather than GONE and the empty view shown.
		ArticleActivity article = article(999);
		assertEquals(article.getString(R.string.restricted_test_title), text(article, R.id.title));
		assertEquals(View.VISIBLE, article.findViewById(R.id.empty).getVisibility());
		assertEquals(View.INVISIBLE, article.findViewById(R.id.content).getVisibility());
	}

	@Test
	public void menuTextSizesAreKeptForTheNextArticle() {
		ArticleActivity article = article(1);
		int[] sizes = { R.id.menu_font_small, R.id.menu_font_normal, R.id.menu_font_large, R.id.menu_font_very_large };
		float last = 0;
		for (int size : sizes) {
			assertTrue(pick(article, size));
			// Sizes must grow strictly in menu order, from small to very large.
			assertTrue(shownSize(article) > last);
			assertEquals(PosyPsychoApplication.textSize, shownSize(article), 0.01f);
			last = shownSize(article);
		}
		// A newly opened article starts at the last picked size.
		assertEquals(last, shownSize(article(2)), 0.01f);
	}

	@Test
	public void menuOpensAboutAndSavesThePage() {
		ArticleActivity article = article(5);
		pick(article, R.id.menu_article);
		assertEquals(AboutActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());

		assertTrue(pick(article, R.id.menu_save_page));
		assertEquals("Page saved", ShadowToast.getTextOfLatestToast());
		// Article 5 is Introversion; its saved row reads as the title plus its remove button's
		// label.
		assertEquals("[Introversion | Remove]", BookmarkTest.savedTitles(open(ListBookmarkActivity.class, DataBaseProvider.bookmarksUri)).toString());
	}
}
