// Stand-in for the support library's menu callback that n implements (no package serves it).
package android.support.v7.internal.view.menu;

import android.view.MenuItem;

public interface j {

  boolean onMenuItemSelected(i menu, MenuItem item);

  void onMenuModeChange(i menu);
}
