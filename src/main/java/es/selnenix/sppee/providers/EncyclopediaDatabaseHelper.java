/*
 * Opens the prepackaged "encyclopedia" database shipped in the app's assets, at schema version 4.
 */
package es.selnenix.sppee.providers;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class EncyclopediaDatabaseHelper extends SQLiteAssetHelper {

    public EncyclopediaDatabaseHelper(Context context) {
        super(context, "encyclopedia", null, 4);
        // Makes SQLiteAssetHelper replace older on-device databases with the asset copy instead of
        // running upgrade scripts.
        setForcedUpgradeVersion(4);
    }
}
