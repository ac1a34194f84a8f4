/*
 * Builds a j on the test application, attaches an n driven by a recording callback, and checks
 * titles, the custom view, menu dispatch and finishing against what the callback saw.
 */
package android.support.v7.internal.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The action mode n and the animation listener m, on the action bar they were kept for. */
@RunWith(RobolectricTestRunner.class)
public class ActionModeTest {

	/**
	 * Each callback appends its event here, so one final assertion checks both which callbacks ran
	 * and their order.
	 */
	private final List<String> calls = new ArrayList<String>();

	private final ActionMode.Callback callback = new ActionMode.Callback() {
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			// Item id 7 is added here so that performIdentifierAction(7, 0) later finds an item to
			// click.
			menu.add(0, 7, 0, "Share");
			// ArrayList.add always returns true, so every callback that returns it reports
			// success.
			return calls.add("create");
		}

		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return calls.add("prepare");
		}

		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			return calls.add("clicked " + item.getItemId());
		}

		public void onDestroyActionMode(ActionMode mode) {
			calls.add("destroy");
		}
	};

	@Test
	public void modeRunsItsCallbackAndShowsItsTitlesUntilFinished() {
		j bar = new j(RuntimeEnvironment.getApplication());
		n mode = new n(bar, callback);
		bar.actionMode = mode;
		assertTrue(mode.dispatchOnCreate());
		mode.setTitle("Title");
		mode.setSubtitle("Subtitle");
		mode.setTitleOptionalHint(true);
		assertEquals("Title", mode.getTitle());
		assertEquals("Subtitle", mode.getSubtitle());
		assertTrue(mode.isTitleOptional());
		View custom = new View(bar.context);
		mode.setCustomView(custom);
		assertSame(custom, mode.getCustomView());

		assertTrue(mode.getMenu().performIdentifierAction(7, 0));
		mode.invalidate();
		mode.finish();
		// Expected order: create at dispatch, then the click, then prepare after invalidate, then
		// destroy after finish.
		assertEquals("[create, clicked 7, prepare, destroy]", calls.toString());
		assertNull(bar.actionMode);
		assertEquals(View.GONE, bar.contextView.getVisibility());

		// Only checks that the call completes without throwing.
		new m(bar).onAnimationUpdate(bar.container);
	}
}
