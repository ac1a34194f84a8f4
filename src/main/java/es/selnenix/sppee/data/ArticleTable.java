/*
 * Reads and updates rows of the ARTICLE table through the BaseTable query path. Each public read
 * builds a where clause, usually starting with idioma set to the device language reduced to en, es
 * or ca. It then calls queryWithProjection, which fixes the mapped columns and the sort order
 * before BaseTable.queryTable runs the query. Every read therefore returns either a cursor on its
 * first row or null when nothing matches. Updates go straight to a writable database opened in the
 * constructor.
 */
package es.selnenix.sppee.data;

import android.app.SearchManager;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import es.selnenix.sppee.providers.EncyclopediaDatabaseHelper;

import java.util.HashMap;
import java.util.Locale;

public class ArticleTable extends BaseTable {
	
	// Database
	private SQLiteDatabase database;
	
	public ArticleTable(EncyclopediaDatabaseHelper databaseHelper) {
		super(databaseHelper);
		
		super.setTableName("ARTICLE");
		
		// Opened once here and used only by update; reads go through BaseTable, which asks the
		// helper for a readable database on each query.
		database = databaseHelper.getWritableDatabase();
	}
	
	/**
	 * Builds the filter shared by searchArticles and getSearchSuggestions, and rows with es_test=1
	 * are always left out. An empty query lists the current language's articles, except rows
	 * flagged es_bibliografia or es_definicio and three tema values. Otherwise the trimmed text is
	 * matched anywhere in titol or text. For example, 'foo' under locale es gives idioma='es' and
	 * es_test=0 and (titol like ('%foo%') or text like ('%foo%')). A query of only spaces is not
	 * empty, so it takes the second branch with the pattern '%%'.
	 */
	private Cursor queryFiltered(String query, String[] columns) {
		// Prevent SQL injection
		query = query.replace("'", "''");
		
		// Get current language
		String currentLang = currentLanguage();
		
		StringBuffer selection = new StringBuffer();
		selection.append("idioma").append("=").append("'"+currentLang+"'");
		selection.append(" and ").append("es_test").append("=0");
		// TODO Use parameters instead of raw query
		if (query.isEmpty()) {
			selection.append(" and ").append("es_bibliografia").append("=0");
			selection.append(" and ").append("es_definicio").append("=0");
			selection.append(" and ").append("tema").append(" <> 'Comentarios de webs'");
			selection.append(" and ").append("tema").append(" <> 'Comentaris de webs'");
			selection.append(" and ").append("tema").append(" <> 'Comments on websites'");
		}
		else {
			selection.append(" and (");
			selection.append("titol").append(" like ('%").append(query.trim()).append("%') or ");
			selection.append("text").append(" like ('%").append(query.trim()).append("%')");
			selection.append(")");
		}
		
		return queryWithProjection(selection.toString(), null, columns, "prioritat DESC");
	}
	
	/**
	 * Requested columns are resolved through this map. The sort order is stored in a BaseTable
	 * field just before the query, so every call sets it again rather than relying on an earlier
	 * one.
	 */
	private Cursor queryWithProjection(String where, String[] selectionArgs, String[] columns, String orderBy) {
		HashMap<String, String> projectionMap = new HashMap<String, String>();
		projectionMap.put("_id", "_id");
		projectionMap.put("titol", "titol");
		projectionMap.put("tema", "tema");
		projectionMap.put("text", "text");
		projectionMap.put("es_test", "es_test");
		projectionMap.put("edicio_basica", "edicio_basica");
		setOrderBy(orderBy);
		return super.queryTable(projectionMap, where, selectionArgs, columns);
	}
	
	/**
	 * Maps the default locale's language to en, es or ca; any other code, such as fr, becomes en,
	 * so queries always filter on one of those three values.
	 */
	private String currentLanguage() {
		// Get current language
		String currentLang = Locale.getDefault().getLanguage();
		// Always fall back to English when an invalid value is specified
		if (!currentLang.equals("en") && !currentLang.equals("es") && !currentLang.equals("ca"))
			currentLang = "en";
		return currentLang;
	}

	/**
	 * Lists the es_test=1 rows of the current language, highest prioritat first.
	 */
	public Cursor getTestArticles() {
		// Get current language
		String currentLang = currentLanguage();
		
		StringBuffer selection = new StringBuffer();
		selection.append("idioma").append("=").append("'"+currentLang+"'");
		selection.append(" and ").append("es_test").append("=1");
		
		return queryWithProjection(selection.toString(), null,
				new String[] { "_id", "titol", "edicio_basica" },
				"prioritat DESC");
	}

	public Cursor getArticleById(String articleId) {
		return queryWithProjection("_id = ?", new String[]{articleId},
				new String[] { "_id", "titol",
						"tema", "text",
						"es_test" },
				"prioritat DESC");
	}

	/**
	 * With an _id key only that row is updated; without one, every ARTICLE row gets the values.
	 * Returns true when at least one row changed.
	 */
	public boolean update(ContentValues values) {
		int rows = 0;
		if (values.containsKey("_id")) {
			String selection = "_id=?";
			rows = database.update("ARTICLE", values, selection, new String[] { values.getAsString("_id") });
		}
		else {
			rows = database.update("ARTICLE", values, null, null);
		}
		return rows > 0;
	}

	public Cursor getBookmarks() {		
		// Get current language
		String currentLang = currentLanguage();
		
		StringBuffer selection = new StringBuffer();
		selection.append("idioma").append("=").append("'"+currentLang+"'");
		selection.append(" and ").append("es_bookmark").append("=1");
		
		return queryWithProjection(selection.toString(), null,
				new String[] { "_id", "titol", "tema" },
				"prioritat DESC");
	}

	public Cursor searchArticles(String query) {
		return queryFiltered(query, new String[] { "_id", "titol", "tema" });
	}

	public Cursor getSearchSuggestions(String query) {
		return queryFiltered(query,
				new String[] { "_id",
				"titol" + " AS " + SearchManager.SUGGEST_COLUMN_TEXT_1,
				"tema" + " AS " + SearchManager.SUGGEST_COLUMN_TEXT_2,
				"_id" + " AS " + SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID } );
	}

	/**
	 * The topic is bound as a parameter rather than written into the clause; rows with equal
	 * prioritat are then sorted by titol.
	 */
	public Cursor getArticlesByTopic(String topic) {		
		// Get current language
		String currentLang = currentLanguage();
		
		StringBuffer selection = new StringBuffer();
		selection.append("idioma").append("=").append("'"+currentLang+"'");
		selection.append(" and ").append("tema").append(" = ?");
		
		return queryWithProjection(selection.toString(), new String[] { topic },
				new String[] { "_id", "titol", "tema", "text" },
				"prioritat DESC, titol ASC");
	}
	
}
