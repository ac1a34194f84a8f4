package es.selnenix.sppee;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Reads screens as a user sees them. */
public class Screens {

	/** Each row of a list, as the texts its row view shows, joined by " | ". */
	public static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			rows.add(text(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	static String text(View view) {
		if (view instanceof TextView) return ((TextView) view).getText().toString();
		StringBuilder text = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String child = text(((ViewGroup) view).getChildAt(i));
			if (child.isEmpty()) continue;
			text.append(text.length() > 0 ? " | " : "").append(child);
		}
		return text.toString();
	}
}
