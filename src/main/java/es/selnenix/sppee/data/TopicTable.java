/*
 * Reads topic labels from the TOPIC table, picking the text column that matches the device
 * language.
 */
package es.selnenix.sppee.data;

import android.database.Cursor;

import es.selnenix.sppee.providers.EncyclopediaDatabaseHelper;

import java.util.HashMap;
import java.util.Locale;

public class TopicTable extends BaseTable {
	
	public TopicTable(EncyclopediaDatabaseHelper databaseHelper) {
		super(databaseHelper);
		
		super.setTableName("TOPIC");
	}
	
	/**
	 * The chosen column is exposed as text, so callers read the same name in every language. es
	 * gives text_espanyol AS text and ca gives text_catala, while any other language, not only en,
	 * gives text_angles.
	 */
	private Cursor queryTopics(String where, String[] selectionArgs, String[] columns) {
		// Get current language
		String currentLang = Locale.getDefault().getLanguage();
				
		String textColumn = "text_angles";
		if (currentLang.equals("es"))
			textColumn = "text_espanyol";
		else if (currentLang.equals("ca"))
			textColumn = "text_catala";
		
		HashMap<String, String> projectionMap = new HashMap<String, String>();
		projectionMap.put("_id", "_id");
		projectionMap.put("text", textColumn + " AS " + "text");
		setOrderBy("_id ASC");
		return super.queryTable(projectionMap, where, selectionArgs, columns);
	}

	public Cursor getTopics() {
		return queryTopics(null, null, new String[] { "_id", "text" });
	}

	/**
	 * Although the parameter is named articleId, it is matched against TOPIC._id.
	 */
	public Cursor getTopicById(String articleId) {
		return queryTopics("_id" + " = ?", new String[]{articleId},
				new String[] { "text" });
	}

}
