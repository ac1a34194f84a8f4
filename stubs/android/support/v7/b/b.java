// Stand-in for the support library's action mode callback that n calls (no package serves it).
package android.support.v7.b;

import android.view.Menu;
import android.view.MenuItem;

public interface b {

  boolean onCreateActionMode(a mode, Menu menu);

  boolean onPrepareActionMode(a mode, Menu menu);

  boolean onActionItemClicked(a mode, MenuItem item);

  void onDestroyActionMode(a mode);
}
