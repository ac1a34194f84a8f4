package android.support.v7.internal.a;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Action mode whose title, subtitle and custom view live in a.p; menu callbacks come back here.
 */
public class n extends android.support.v7.b.a implements android.support.v7.internal.view.menu.j {
  final j a;
  
  private android.support.v7.b.b b;
  
  private WeakReference d;
  
  private android.support.v7.internal.view.menu.i c;
  
  public n(j actionBar, android.support.v7.b.b callback) {
    this.a = actionBar;
    this.b = callback;
    this.c = new android.support.v7.internal.view.menu.i(actionBar.getThemedContext()).a(1);
    // Registers this object so menu clicks and mode changes reach onMenuItemSelected and
    // onMenuModeChange.
    this.c.a(this);
  }
  
  @Override
  public MenuInflater a() {
    return new android.support.v7.internal.view.e(this.a.getThemedContext());
  }
  
  @Override
  public void a(int resId) {
    // Resolves the resource and feeds the title setter; b(int) feeds the subtitle setter.
    b(this.a.j.getResources().getString(resId));
  }
  
  @Override
  public void a(View view) {
    this.a.p.setCustomView(view);
    // Held weakly, so i() returns null once the view is collected.
    this.d = new WeakReference<View>(view);
  }
  
  @Override
  public void a(CharSequence subtitle) {
    this.a.p.setSubtitle(subtitle);
  }
  
  @Override
  public void a(boolean titleOptional) {
    super.a(titleOptional);
    this.a.p.setTitleOptional(titleOptional);
  }
  
  @Override
  public Menu b() {
    return this.c;
  }
  
  @Override
  public void b(int resId) {
    a(this.a.j.getResources().getString(resId));
  }
  
  @Override
  public void b(CharSequence title) {
    this.a.p.setTitle(title);
  }
  
  @Override
  public void c() {
    // Only the mode currently stored in a.a_3 finishes; any later call returns here.
    if (this.a.a_3 != this) {
      return;
    } 
    // When j.b(...) is false, the callback is not told now; it is parked in a.c with this mode in
    // a.b_2.
    if (!j.b(this.a.D, this.a.E, false)) {
      this.a.b_2 = this;
      this.a.c = this.b;
    } else {
      this.b.onDestroyActionMode(this);
    } 
    // With b cleared, later menu clicks return false and mode changes are ignored.
    this.b = null;
    this.a.d(false);
    this.a.p.b();
    this.a.o.a().sendAccessibilityEvent(32);
    this.a.m.setHideOnContentScrollEnabled(this.a.d);
    // Cleared last, so a repeated c() stops at the first check.
    this.a.a_3 = null;
  }
  
  @Override
  public void d() {
    // g() and h() bracket the callback, and finally runs h() even if the callback throws.
    this.c.g();
    try {
      this.b.onPrepareActionMode(this, this.c);
      return;
    } finally {
      this.c.h();
    } 
  }
  
  public boolean e() {
    this.c.g();
    try {
      return this.b.onCreateActionMode(this, this.c);
    } finally {
      this.c.h();
    } 
  }
  
  @Override
  public CharSequence f() {
    return this.a.p.getTitle();
  }
  
  @Override
  public CharSequence g() {
    return this.a.p.getSubtitle();
  }
  
  @Override
  public boolean h() {
    return this.a.p.d();
  }
  
  @Override
  public View i() {
    return (this.d != null) ? (View)this.d.get() : null;
  }
  
  @Override
  public boolean onMenuItemSelected(android.support.v7.internal.view.menu.i menu, MenuItem item) {
    return (this.b != null) ? this.b.onActionItemClicked(this, item) : false;
  }
  
  @Override
  public void onMenuModeChange(android.support.v7.internal.view.menu.i menu) {
    if (this.b != null) {
      d();
      this.a.p.a();
    } 
  }
}
