/*
 * Reads the RESULT rows for one article, each holding a titol and text for puntuacio baixa, mitja
 * and alta. getResultsByArticle binds the article id and requests all eight mapped columns through
 * queryWithProjection and BaseTable.queryTable.
 */
package es.selnenix.sppee.data;

import android.database.Cursor;

import es.selnenix.sppee.providers.EncyclopediaDatabaseHelper;

import java.util.HashMap;

public class ResultTable extends BaseTable {
	
	public ResultTable(EncyclopediaDatabaseHelper databaseHelper) {
		super(databaseHelper);
		
		super.setTableName("RESULT");
	}
	
	private Cursor queryWithProjection(String where, String[] selectionArgs, String[] columns, String orderBy) {
		HashMap<String, String> projectionMap = new HashMap<String, String>();
		projectionMap.put("_id", "_id");
		projectionMap.put("id_article", "id_article");
		projectionMap.put("titol_puntuacio_baixa", "titol_puntuacio_baixa");
		projectionMap.put("text_puntuacio_baixa", "text_puntuacio_baixa");
		projectionMap.put("titol_puntuacio_mitja", "titol_puntuacio_mitja");
		projectionMap.put("text_puntuacio_mitja", "text_puntuacio_mitja");
		projectionMap.put("titol_puntuacio_alta", "titol_puntuacio_alta");
		projectionMap.put("text_puntuacio_alta", "text_puntuacio_alta");
		// A null orderBy leaves the query unsorted and replaces any order left from an earlier
		// call on this object.
		setOrderBy(orderBy);
		return super.queryTable(projectionMap, where, selectionArgs, columns);
	}

	/**
	 * Returns a cursor on the first row, or null when the article has no results.
	 */
	public Cursor getResultsByArticle(String articleId) {
		return queryWithProjection("id_article = ?",
				new String[] { articleId },
				new String[] {
						"_id", "id_article",
						"titol_puntuacio_baixa", "text_puntuacio_baixa",
						"titol_puntuacio_mitja", "text_puntuacio_mitja",
						"titol_puntuacio_alta", "text_puntuacio_alta"
				},
				null);
	}

}
