/*
 * Holds the table name and sort order that subclasses set, and runs their queries through
 * SQLiteQueryBuilder. Both values are read from fields, so subclasses call setTableName before
 * querying and setOrderBy before each queryTable.
 */
package es.selnenix.sppee.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;

import es.selnenix.sppee.providers.EncyclopediaDatabaseHelper;

import java.util.HashMap;

public class BaseTable {
	
	private String tableName;
	
	private String orderBy;
	
	private final EncyclopediaDatabaseHelper databaseHelper;

	public BaseTable(EncyclopediaDatabaseHelper databaseHelper) {
		this.databaseHelper = databaseHelper;
	}
	
	protected Cursor queryTable(HashMap<String, String> projectionMap, String where,
			String[] selectionArgs, String[] columns) {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(tableName);
        builder.setProjectionMap(projectionMap);
        Cursor cursor = builder.query(databaseHelper.getReadableDatabase(),
        		columns, where, selectionArgs, null, null, orderBy);
        
        // Callers never get an empty cursor: with no rows the cursor is closed and null is
        // returned; otherwise it is left on the first row.
        if (cursor == null) {
            return null;
        } else if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        
        return cursor;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}	
}
