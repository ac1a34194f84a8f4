// Stand-in for the support library's action mode base that n extends (no package serves it):
// the members that n overrides or calls, nothing more.
package android.support.v7.b;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class a {

  private boolean titleOptionalHint;

  public abstract MenuInflater a();

  public abstract void a(int resId);

  public abstract void a(View view);

  public abstract void a(CharSequence subtitle);

  /** Keeps the hint that the title may be left out; subclasses pass it on to their view. */
  public void a(boolean titleOptional) {
    this.titleOptionalHint = titleOptional;
  }

  public abstract Menu b();

  public abstract void b(int resId);

  public abstract void b(CharSequence title);

  public abstract void c();

  public abstract void d();

  public abstract CharSequence f();

  public abstract CharSequence g();

  public boolean h() {
    return titleOptionalHint;
  }

  public abstract View i();
}
