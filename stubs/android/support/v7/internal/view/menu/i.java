// Stand-in for the support library's menu builder that n uses: it hands on to appcompat 25.3.1's
// MenuBuilder.
package android.support.v7.internal.view.menu;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;

public class i extends MenuBuilder {

  public i(Context context) {
    super(context);
  }

  public i a(int showAsAction) {
    setDefaultShowAsAction(showAsAction);
    return this;
  }

  public void a(final j callback) {
    setCallback(new Callback() {
      @Override
      public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return callback.onMenuItemSelected(i.this, item);
      }

      @Override
      public void onMenuModeChange(MenuBuilder menu) {
        callback.onMenuModeChange(i.this);
      }
    });
  }

  public void g() {
    stopDispatchingItemsChanged();
  }

  public void h() {
    startDispatchingItemsChanged();
  }
}
