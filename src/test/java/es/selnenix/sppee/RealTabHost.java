/*
 * Empty shadows: with no @Implementation methods, every call on TabHost and TabSpec reaches the
 * framework's own code rather than default shadow behaviour.
 */
package es.selnenix.sppee;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost and its TabSpec run their own code under Robolectric, whose default shadows keep
 * the tab indicators out of the TabWidget. Named in robolectric.properties.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
