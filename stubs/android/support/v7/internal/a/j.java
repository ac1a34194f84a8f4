// Stand-in for the support library's action bar that m and n work on (no package serves it): the
// fields and members they read, over appcompat 25.3.1's overlay layout, container, context view
// and toolbar.
package android.support.v7.internal.a;

import android.content.Context;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.ActionBarContainer;
import android.support.v7.widget.ActionBarContextView;
import android.support.v7.widget.ActionBarOverlayLayout;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ToolbarWidgetWrapper;
import android.view.View;

public class j {

  /** The action mode in progress, if any. */
  public ActionMode actionMode;

  /** A finished mode whose callback is told later, and that callback. */
  public ActionMode deferredDestroyMode;

  public ActionMode.Callback deferredDestroyCallback;

  /** Whether the bar hides when the content scrolls. */
  public boolean hideOnContentScroll;

  public boolean hiddenByApp;

  public boolean hiddenBySystem;

  public final Context context;

  public final ActionBarOverlayLayout overlayLayout;

  public final ActionBarContainer container;

  public final ToolbarWidgetWrapper decorToolbar;

  public final ActionBarContextView contextView;

  public j(Context context) {
    this.context = context;
    overlayLayout = new ActionBarOverlayLayout(context);
    container = new ActionBarContainer(context);
    decorToolbar = new ToolbarWidgetWrapper(new Toolbar(context), false);
    contextView = new ActionBarContextView(context);
    overlayLayout.addView(container);
    container.addView(decorToolbar.getViewGroup());
    container.addView(contextView);
  }

  /**
   * Returns the context as given in this stub, while the support library's action bar wraps it in
   * a theme from its actionBarWidgetTheme attribute when one is set.
   */
  public Context getThemedContext() {
    return context;
  }

  /** Whether the bar shows, given who hid it and whether an action mode needs it. */
  public static boolean isShowing(boolean hiddenByApp, boolean hiddenBySystem,
      boolean showingForMode) {
    return showingForMode || !(hiddenByApp || hiddenBySystem);
  }

  /** Shows the context view in place of the toolbar while an action mode runs, and back. */
  public void showContextView(boolean toActionMode) {
    contextView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
    decorToolbar.getViewGroup().setVisibility(toActionMode ? View.GONE : View.VISIBLE);
  }
}
