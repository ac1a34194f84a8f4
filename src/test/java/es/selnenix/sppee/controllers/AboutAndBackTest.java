/*
 * Checks that About opens from the home menu and closes from its button, and that every inner
 * screen has a button labelled with the back string that finishes it.
 */
package es.selnenix.sppee.controllers;

import static es.selnenix.sppee.Screens.follow;
import static es.selnenix.sppee.Screens.innerScreens;
import static es.selnenix.sppee.Screens.open;
import static es.selnenix.sppee.Screens.pick;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import es.selnenix.sppee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** About from the menus, and the buttons that close their screens. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndBackTest {

	@Test
	public void aboutOpensFromTheMenuAndItsButtonClosesIt() throws Exception {
		// The cast picks the Uri overload of open; a null Uri gives an intent with no data.
		MainActivity home = open(MainActivity.class, (Uri) null);
		assertTrue(pick(home, R.id.menu_info));
		Activity about = follow(home);
		about.findViewById(R.id.aboutButton).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void backButtonsCloseTheirScreens() {
		for (Activity screen : innerScreens()) {
			ArrayList<View> back = new ArrayList<View>();
			screen.getWindow().getDecorView().findViewsWithText(back, screen.getString(R.string.back),
					View.FIND_VIEWS_WITH_TEXT);
			// Throws if no view on the screen shows the back label.
			back.get(0).performClick();
			// The class name labels a failure.
			assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
		}
	}
}
