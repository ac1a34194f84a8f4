// Stand-in for the action bar's context view that n drives: appcompat 25.3.1's
// ActionBarContextView, with the short names that n calls.
package android.support.v7.internal.widget;

import android.content.Context;

public class ActionBarContextView extends android.support.v7.widget.ActionBarContextView {

  public ActionBarContextView(Context context) {
    super(context);
  }

  public boolean a() {
    return showOverflowMenu();
  }

  public void b() {
    closeMode();
  }

  public boolean d() {
    return isTitleOptional();
  }
}
