// Stand-in for the support library's action bar that m and n work on (no package serves it): the
// fields and members they read, over appcompat 25.3.1's overlay layout, container, context view
// and toolbar.
package android.support.v7.internal.a;

import android.content.Context;
import android.support.v7.internal.widget.ActionBarContextView;
import android.support.v7.internal.widget.ToolbarWidgetWrapper;
import android.support.v7.widget.ActionBarContainer;
import android.support.v7.widget.ActionBarOverlayLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class j {

  /** The action mode in progress, if any. */
  public android.support.v7.b.a a_3;

  /** A finished mode whose callback is told later, and that callback. */
  public android.support.v7.b.a b_2;

  public android.support.v7.b.b c;

  /** Whether the bar hides when the content scrolls. */
  public boolean d;

  /** Hidden by the app, hidden by the system. */
  public boolean D;

  public boolean E;

  public final Context j;

  public final ActionBarOverlayLayout m;

  public final ActionBarContainer n;

  public final ToolbarWidgetWrapper o;

  public final ActionBarContextView p;

  public j(Context context) {
    j = context;
    m = new ActionBarOverlayLayout(context);
    n = new ActionBarContainer(context);
    o = new ToolbarWidgetWrapper(new Toolbar(context));
    p = new ActionBarContextView(context);
    m.addView(n);
    n.addView(o.a());
    n.addView(p);
  }

  public Context getThemedContext() {
    return j;
  }

  /** Whether the bar shows, given who hid it and whether an action mode needs it. */
  public static boolean b(boolean hiddenByApp, boolean hiddenBySystem, boolean showingForMode) {
    return showingForMode || !(hiddenByApp || hiddenBySystem);
  }

  /** Shows the context view in place of the toolbar while an action mode runs, and back. */
  public void d(boolean toActionMode) {
    p.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
    o.a().setVisibility(toActionMode ? View.GONE : View.VISIBLE);
  }
}
