package android.support.v7.internal.a;

import android.support.v7.view.ActionMode;
import android.support.v7.view.SupportMenuInflater;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;

/**
 * Action mode whose title, subtitle and custom view live in actionBar.contextView; menu callbacks
 * come back here.
 */
public class n extends ActionMode implements MenuBuilder.Callback {
  final j actionBar;
  
  private ActionMode.Callback callback;
  
  private WeakReference<View> customView;
  
  private MenuBuilder menu;
  
  public n(j actionBar, ActionMode.Callback callback) {
    this.actionBar = actionBar;
    this.callback = callback;
    this.menu = new MenuBuilder(actionBar.getThemedContext())
        .setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    // Registers this object so menu clicks and mode changes reach onMenuItemSelected and
    // onMenuModeChange.
    this.menu.setCallback(this);
  }
  
  @Override
  public MenuInflater getMenuInflater() {
    return new SupportMenuInflater(this.actionBar.getThemedContext());
  }
  
  @Override
  public void setTitle(int resId) {
    // Resolves the resource and feeds the title setter; setSubtitle(int) feeds the subtitle setter.
    setTitle(this.actionBar.context.getResources().getString(resId));
  }
  
  @Override
  public void setCustomView(View view) {
    this.actionBar.contextView.setCustomView(view);
    // Held weakly, so getCustomView() returns null once the view is collected.
    this.customView = new WeakReference<View>(view);
  }
  
  @Override
  public void setSubtitle(CharSequence subtitle) {
    this.actionBar.contextView.setSubtitle(subtitle);
  }
  
  @Override
  public void setTitleOptionalHint(boolean titleOptional) {
    super.setTitleOptionalHint(titleOptional);
    this.actionBar.contextView.setTitleOptional(titleOptional);
  }
  
  @Override
  public Menu getMenu() {
    return this.menu;
  }
  
  @Override
  public void setSubtitle(int resId) {
    setSubtitle(this.actionBar.context.getResources().getString(resId));
  }
  
  @Override
  public void setTitle(CharSequence title) {
    this.actionBar.contextView.setTitle(title);
  }
  
  @Override
  public void finish() {
    // Only the mode currently stored in actionBar.actionMode finishes; any later call returns here.
    if (this.actionBar.actionMode != this) {
      return;
    } 
    // When j.isShowing(...) is false, the callback is not told now; it is parked in
    // actionBar.deferredDestroyCallback with this mode in actionBar.deferredDestroyMode.
    if (!j.isShowing(this.actionBar.hiddenByApp, this.actionBar.hiddenBySystem, false)) {
      this.actionBar.deferredDestroyMode = this;
      this.actionBar.deferredDestroyCallback = this.callback;
    } else {
      this.callback.onDestroyActionMode(this);
    } 
    // With callback cleared, later menu clicks return false and mode changes are ignored.
    this.callback = null;
    this.actionBar.showContextView(false);
    this.actionBar.contextView.closeMode();
    this.actionBar.decorToolbar.getViewGroup()
        .sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    this.actionBar.overlayLayout.setHideOnContentScrollEnabled(this.actionBar.hideOnContentScroll);
    // Cleared last, so a repeated finish() stops at the first check.
    this.actionBar.actionMode = null;
  }
  
  @Override
  public void invalidate() {
    // Stopping and starting the menu's dispatch bracket the callback, and finally restarts it even
    // if the callback throws.
    this.menu.stopDispatchingItemsChanged();
    try {
      this.callback.onPrepareActionMode(this, this.menu);
      return;
    } finally {
      this.menu.startDispatchingItemsChanged();
    } 
  }
  
  public boolean dispatchOnCreate() {
    this.menu.stopDispatchingItemsChanged();
    try {
      return this.callback.onCreateActionMode(this, this.menu);
    } finally {
      this.menu.startDispatchingItemsChanged();
    } 
  }
  
  @Override
  public CharSequence getTitle() {
    return this.actionBar.contextView.getTitle();
  }
  
  @Override
  public CharSequence getSubtitle() {
    return this.actionBar.contextView.getSubtitle();
  }
  
  @Override
  public boolean isTitleOptional() {
    return this.actionBar.contextView.isTitleOptional();
  }
  
  @Override
  public View getCustomView() {
    return (this.customView != null) ? this.customView.get() : null;
  }
  
  @Override
  public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
    return (this.callback != null) ? this.callback.onActionItemClicked(this, item) : false;
  }
  
  @Override
  public void onMenuModeChange(MenuBuilder menu) {
    if (this.callback != null) {
      invalidate();
      this.actionBar.contextView.showOverflowMenu();
    } 
  }
}
