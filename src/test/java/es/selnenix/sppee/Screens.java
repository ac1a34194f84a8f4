/*
 * Starts activities through Robolectric, follows the intents they start, picks menu items and taps
 * list rows, and turns views into plain text for assertions. Every helper that reaches a new
 * screen goes through open, so each screen is fully set up before a test reads it.
 */
package es.selnenix.sppee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import es.selnenix.sppee.controllers.ArticleActivity;
import es.selnenix.sppee.controllers.ListTopicActivity;
import es.selnenix.sppee.controllers.TestActivity;
import es.selnenix.sppee.controllers.TestResultsActivity;
import es.selnenix.sppee.providers.DataBaseProvider;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.List;

/** Drives screens as a user does, and reads them as a user sees them. */
public class Screens {

	public static <T extends Activity> T open(Class<T> screen, Uri data) {
		return open(screen, new Intent().setData(data));
	}

	public static <T extends Activity> T open(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Idling the main looper runs whatever the screen posted during setup, so its views
		// reflect that work before the caller looks.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The screens below the home screen, each with a back button and a menu. */
	public static Activity[] innerScreens() {
		return new Activity[] { open(ListTopicActivity.class, Uri.withAppendedPath(DataBaseProvider.topicsUri, "1")),
				open(ArticleActivity.class, Uri.withAppendedPath(DataBaseProvider.articlesUri, "5")),
				open(TestActivity.class, new Intent().setData(Uri.withAppendedPath(DataBaseProvider.testsUri, "8"))
						.putExtra("titol", "Are you an optimist?")),
				open(TestResultsActivity.class, new Intent().setData(Uri.withAppendedPath(DataBaseProvider.testResultsUri, "8"))
						.putExtra("SCORE", 12)) };
	}

	/** Opens the screen that the given one started last, with the intent it sent. */
	public static Activity follow(Activity from) throws ClassNotFoundException {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Throws a NullPointerException when the screen started nothing; the class is loaded from
		// the component name, so any target activity can be opened.
		return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	/** Picks an item of the screen's own options menu. */
	public static boolean pick(Activity activity, int itemId) {
		RoboMenu menu = new RoboMenu(activity);
		// A fresh menu is filled by the screen's own onCreateOptionsMenu, so only items that
		// screen creates are found, and findItem gives null otherwise.
		activity.onCreateOptionsMenu(menu);
		return activity.onOptionsItemSelected(menu.findItem(itemId));
	}

	public static void tap(ListView list, int position) {
		// The row view is built fresh from the adapter with no recycled view, and the adapter's
		// own id for that position is passed along.
		list.performItemClick(list.getAdapter().getView(position, null, list), position,
				list.getAdapter().getItemId(position));
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Each row of a list, as the texts its row view shows, joined by " | ". */
	public static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		// The adapter check makes a list without an adapter yield an empty list.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			rows.add(text(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	public static String text(View view) {
		// Buttons are TextViews, so a row holding a title and a remove button reads as, for
		// example, "Fear | Remove"; non-text leaves give an empty string, which the parent skips.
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
