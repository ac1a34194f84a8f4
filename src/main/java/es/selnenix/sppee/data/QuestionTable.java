/*
 * Reads rows of the QUESTION table for one article. getQuestionsByArticle binds the article id as
 * a parameter and requests all nine mapped columns, ordered by num_pregunta. The call goes through
 * queryWithProjection, which sets that order on BaseTable and hands the projection map to
 * queryTable. The result is a cursor on its first row, or null when the article has no rows.
 */
package es.selnenix.sppee.data;

import android.database.Cursor;

import es.selnenix.sppee.providers.EncyclopediaDatabaseHelper;

import java.util.HashMap;

public class QuestionTable extends BaseTable {
	
	public QuestionTable(EncyclopediaDatabaseHelper databaseHelper) {
		super(databaseHelper);
		
		super.setTableName("QUESTION");
	}
	
	private Cursor queryWithProjection(String where, String[] selectionArgs, String[] columns, String orderBy) {
		HashMap<String, String> projectionMap = new HashMap<String, String>();
		projectionMap.put("_id", "_id");
		projectionMap.put("id_article", "id_article");
		projectionMap.put("titol_pregunta", "titol_pregunta");
		projectionMap.put("text_resposta_1", "text_resposta_1");
		projectionMap.put("puntuacio_resposta_1", "puntuacio_resposta_1");
		projectionMap.put("text_resposta_2", "text_resposta_2");
		projectionMap.put("puntuacio_resposta_2", "puntuacio_resposta_2");
		projectionMap.put("text_resposta_3", "text_resposta_3");
		projectionMap.put("puntuacio_resposta_3", "puntuacio_resposta_3");
		// num_pregunta is used only for sorting and is not among the mapped columns.
		setOrderBy(orderBy);
		return super.queryTable(projectionMap, where, selectionArgs, columns);
	}

	public Cursor getQuestionsByArticle(String articleId) {
		return queryWithProjection("id_article = ?",
				new String[] { articleId },
				new String[] {
						"_id", "id_article", "titol_pregunta",
						"text_resposta_1", "puntuacio_resposta_1",
						"text_resposta_2", "puntuacio_resposta_2",
						"text_resposta_3", "puntuacio_resposta_3"
				},
				"num_pregunta ASC");
	}

}
