/*
 * Starts a chosen activity for a clicked list row, with the adapter's row id appended to a base
 * URI as the intent data. The target class and base URI are fixed at construction, and the
 * position argument is ignored.
 */
package es.selnenix.sppee.controllers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class UriItemClickListener implements AdapterView.OnItemClickListener {
	
    final MainActivity activity;
    final Uri baseUri;
    final Class targetClass;

    UriItemClickListener(MainActivity activity, Class targetClass, Uri baseUri) {
    	this.activity = activity;
    	this.targetClass = targetClass;
    	this.baseUri = baseUri;
    	
    }

	public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {
		Intent intent = new Intent(activity.getApplicationContext(), targetClass);
		// For row id 5, the data becomes baseUri followed by the path segment "5".
		intent.setData(Uri.withAppendedPath(baseUri, String.valueOf(rowId)));
		activity.startActivity(intent);
	}
}
