/*
 * Cursor-backed list adapter that colors each row's text black when its item id is in
 * highlightedIds and light grey otherwise.
 */
package es.selnenix.sppee.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import es.selnenix.sppee.R;

import java.util.List;

public class ColoredListAdapter extends SimpleCursorAdapter {
	
	Context context;
	List highlightedIds;
	
	public ColoredListAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to, List highlightedIds) {
		super(context, layout, c, from, to);
		this.context = context;
		this.highlightedIds = highlightedIds;
	}

	/**
	 * Assumes the parent is a ListView and each row is a LinearLayout whose first child is a
	 * TextView, or the casts throw. Both colors are set on every call because recycled rows keep
	 * their earlier color.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Get the list view
		ListView listView = (ListView) parent;

		LinearLayout view = (LinearLayout) super.getView(position, convertView, parent);

		TextView textView = (TextView) view.getChildAt(0);

		Long itemId = listView.getItemIdAtPosition(position);

		// The id is narrowed to int and boxed as an Integer before the lookup, so only Integer
		// entries in the list can match.
		if (highlightedIds.contains(itemId.intValue())) {
			textView.setTextColor(context.getResources().getColor(R.color.black));
		} else {
			textView.setTextColor(context.getResources().getColor(R.color.light_grey));
		}
		
		return view;
	}
}
