/*
 * Calls the provider only through the application's ContentResolver and checks each URI's rows and
 * MIME type, the bookmark update, the calls it refuses, and how the default locale picks the
 * data's language. query sends the given strings as selection args, or null when there are none.
 */
package es.selnenix.sppee.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The provider's public calls, and the language rule its tables follow. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseProviderTest {

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	/**
	 * Expected MIME types: the directory type for URIs that return many rows, the item type for
	 * single rows.
	 */
	private static final String DIR = "vnd.android.cursor.dir/vnd.classe.sppee.providers";
	private static final String ITEM = "vnd.android.cursor.item/vnd.classe.sppee.providers";

	private static Uri at(Uri base, String id) {
		return Uri.withAppendedPath(base, id);
	}

	private Cursor query(Uri uri, String... args) {
		return resolver.query(uri, null, null, args.length == 0 ? null : args, null);
	}

	private String first(Uri uri, String column, String... args) {
		Cursor cursor = query(uri, args);
		// Reads without moving the cursor, so it relies on the provider returning a cursor already
		// on its first row.
		return cursor.getString(cursor.getColumnIndexOrThrow(column));
	}

	private int count(Uri uri, String... args) {
		Cursor cursor = query(uri, args);
		// A null cursor counts as zero rows, since the bookmarks query returns null when nothing
		// is saved.
		return cursor == null ? 0 : cursor.getCount();
	}

	private static ContentValues bookmark(Integer id) {
		ContentValues values = new ContentValues();
		// Without an id the values carry only the bookmark flag.
		if (id != null) values.put("_id", id);
		values.put("es_bookmark", 1);
		return values;
	}

	@Test
	public void queriesEachKindOfUri() {
		// Articles need one selection argument; an empty one returns 4 rows.
		assertEquals(4, count(DataBaseProvider.articlesUri, ""));
		assertEquals("Introversion", first(at(DataBaseProvider.articlesUri, "5"), "titol"));
		assertEquals("Emotions", first(DataBaseProvider.topicsUri, "text"));
		// A topic id lists that topic's articles, 4 for topic 1; test 8 lists its 7 questions.
		assertEquals(4, count(at(DataBaseProvider.topicsUri, "1")));
		assertEquals("Are you an optimist?", first(DataBaseProvider.testsUri, "titol"));
		assertEquals(7, count(at(DataBaseProvider.testsUri, "8")));
		assertEquals("When plans fail, you feel...", first(at(DataBaseProvider.testsUri, "8"), "titol_pregunta"));
		assertEquals("An optimist", first(at(DataBaseProvider.testResultsUri, "8"), "titol_puntuacio_alta"));
		// A fresh database has no bookmarks, and the provider returns null rather than an empty
		// cursor.
		assertNull(query(DataBaseProvider.bookmarksUri));
		// The suggestion match ignores case: "TEMPER" finds Temperament.
		assertEquals("Temperament", first(Uri.parse("content://" + DataBaseProvider.authority + "/"
				+ SearchManager.SUGGEST_URI_PATH_QUERY), SearchManager.SUGGEST_COLUMN_TEXT_1, "TEMPER"));
	}

	@Test
	public void bookmarkUpdateWithIdChangesOneRowAndWithoutChangesAll() {
		// With an id, one row changes and the update reports 1; an unknown id reports 0 and leaves
		// the single saved page.
		assertEquals(1, resolver.update(DataBaseProvider.bookmarksUpdateUri, bookmark(6), null, null));
		assertEquals("Temperament", first(DataBaseProvider.bookmarksUri, "titol"));
		assertEquals(0, resolver.update(DataBaseProvider.bookmarksUpdateUri, bookmark(999), null, null));
		assertEquals(1, count(DataBaseProvider.bookmarksUri));

		// Without an id the update still reports 1, yet all 8 rows then read as saved.
		assertEquals(1, resolver.update(DataBaseProvider.bookmarksUpdateUri, bookmark(null), null, null));
		assertEquals(8, count(DataBaseProvider.bookmarksUri));
	}

	@Test
	public void typesOfEachUri() {
		Uri suggest = Uri.parse("content://" + DataBaseProvider.authority + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
		Object[][] types = { { DataBaseProvider.articlesUri, DIR }, { at(DataBaseProvider.articlesUri, "1"), ITEM },
				{ DataBaseProvider.topicsUri, DIR }, { at(DataBaseProvider.topicsUri, "1"), DIR },
				{ DataBaseProvider.testsUri, DIR }, { at(DataBaseProvider.testsUri, "8"), DIR },
				{ at(DataBaseProvider.testResultsUri, "8"), ITEM }, { DataBaseProvider.bookmarksUri, DIR },
				{ DataBaseProvider.bookmarksUpdateUri, DIR },
				{ suggest, SearchManager.SUGGEST_MIME_TYPE }, { at(suggest, "x"), SearchManager.SUGGEST_MIME_TYPE } };
		for (Object[] type : types) {
			assertEquals(type[0].toString(), type[1], resolver.getType((Uri) type[0]));
		}
	}

	@Test
	public void refusesUnknownUrisArticlesWithoutArgsInsertAndDelete() {
		Uri unknown = Uri.parse("content://" + DataBaseProvider.authority + "/nothing");
		// Each call must throw IllegalArgumentException: an unknown path, test results or articles
		// without the id or argument they need, and an update on the bookmarks list URI instead of
		// its update URI.
		Runnable[] refused = { () -> resolver.getType(unknown), () -> query(unknown),
				() -> query(DataBaseProvider.testResultsUri), () -> query(DataBaseProvider.articlesUri),
				() -> resolver.update(DataBaseProvider.bookmarksUri, bookmark(1), null, null) };
		for (Runnable call : refused) {
			try {
				call.run();
				fail();
			} catch (IllegalArgumentException expected) {
			}
		}
		Runnable[] unsupported = { () -> resolver.insert(DataBaseProvider.articlesUri, bookmark(1)),
				() -> resolver.delete(DataBaseProvider.articlesUri, null, null) };
		for (Runnable call : unsupported) {
			try {
				call.run();
				fail();
			} catch (UnsupportedOperationException expected) {
			}
		}
	}

	@Test
	public void languageFollowsTheDefaultLocaleWithEnglishForAnyOther() {
		String[][] languages = { { "es", "Emociones", "¿Eres optimista?" }, { "ca", "Emocions", "Ets optimista?" },
				{ "fr", "Emotions", "Are you an optimist?" } };
		try {
			for (String[] language : languages) {
				// Each pass sees its own language, so the default locale is read at query time;
				// French falls back to English.
				Locale.setDefault(new Locale(language[0]));
				assertEquals(language[1], first(DataBaseProvider.topicsUri, "text"));
				assertEquals(language[2], first(DataBaseProvider.testsUri, "titol"));
				assertEquals(4, count(DataBaseProvider.articlesUri, ""));
			}
		} finally {
			// Restores English so that later tests in the same run read English text.
			Locale.setDefault(Locale.ENGLISH);
		}
	}
}
