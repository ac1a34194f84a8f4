package android.support.v7.internal.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.b.b;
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

	private final List<String> calls = new ArrayList<String>();

	private final b callback = new b() {
		public boolean onCreateActionMode(android.support.v7.b.a mode, Menu menu) {
			menu.add(0, 7, 0, "Share");
			return calls.add("create");
		}

		public boolean onPrepareActionMode(android.support.v7.b.a mode, Menu menu) {
			return calls.add("prepare");
		}

		public boolean onActionItemClicked(android.support.v7.b.a mode, MenuItem item) {
			return calls.add("clicked " + item.getItemId());
		}

		public void onDestroyActionMode(android.support.v7.b.a mode) {
			calls.add("destroy");
		}
	};

	@Test
	public void modeRunsItsCallbackAndShowsItsTitlesUntilFinished() {
		j bar = new j(RuntimeEnvironment.getApplication());
		n mode = new n(bar, callback);
		bar.a_3 = mode;
		assertTrue(mode.e());
		mode.b("Title");
		mode.a((CharSequence) "Subtitle");
		mode.a(true);
		assertEquals("Title", mode.f());
		assertEquals("Subtitle", mode.g());
		assertTrue(mode.h());
		View custom = new View(bar.j);
		mode.a(custom);
		assertSame(custom, mode.i());

		assertTrue(mode.b().performIdentifierAction(7, 0));
		mode.d();
		mode.c();
		assertEquals("[create, clicked 7, prepare, destroy]", calls.toString());
		assertNull(bar.a_3);
		assertEquals(View.GONE, bar.p.getVisibility());

		new m(bar).onAnimationUpdate(bar.n);
	}
}
