// Stand-in for the action bar's decor toolbar that n reaches: appcompat 25.3.1's
// ToolbarWidgetWrapper, with the short name that n calls.
package android.support.v7.internal.widget;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

public class ToolbarWidgetWrapper extends android.support.v7.widget.ToolbarWidgetWrapper {

  public ToolbarWidgetWrapper(Toolbar toolbar) {
    super(toolbar, false);
  }

  public ViewGroup a() {
    return getViewGroup();
  }
}
