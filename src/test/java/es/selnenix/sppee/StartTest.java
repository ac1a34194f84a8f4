/*
 * Starts the app the way a launcher does, from the package manager's launch intent, prints the
 * home title and each tab's rows, then checks the title, the tab count, tab backgrounds and the
 * topic list.
 */
package es.selnenix.sppee;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the manifest's launcher activity and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private static int colour(View tab) {
		// Throws ClassCastException if a tab's background isn't a plain ColorDrawable.
		return ((ColorDrawable) tab.getBackground()).getColor();
	}

	@Test
	public void homeScreenShowsTabsAndTopics() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("es.selnenix.sppee");
		Activity home = Screens.open(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
		TabHost tabs = home.findViewById(android.R.id.tabhost);
		System.out.println(home.getTitle());
		for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {
			// Each tab is made current before its content is read, since getCurrentView returns
			// only the current tab's content.
			tabs.setCurrentTab(i);
			System.out.println("[" + tabs.getCurrentTabTag() + "]");
			// Each tab's content is expected to hold its ListView as its first child.
			ListView list = (ListView) ((android.view.ViewGroup) tabs.getCurrentView()).getChildAt(0);
			for (String row : Screens.rows(list)) System.out.println("  " + row);
		}
		assertEquals("Psychology encyclopedia", home.getTitle().toString());
		assertEquals(3, tabs.getTabWidget().getTabCount());
		tabs.setCurrentTab(2);
		assertEquals("Tests", tabs.getCurrentTabTag());
		// The current tab and another tab are expected to have different background colours.
		assertEquals(Color.parseColor("#A5C739"), colour(tabs.getTabWidget().getChildAt(2)));
		assertEquals(Color.parseColor("#7BA608"), colour(tabs.getTabWidget().getChildAt(0)));
		tabs.setCurrentTab(0);
		assertEquals("[Emotions, Personality, Character tests, Comments on websites]",
				Screens.rows((ListView) home.findViewById(R.id.topicList)).toString());
	}
}
