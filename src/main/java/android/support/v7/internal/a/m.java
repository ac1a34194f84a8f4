package android.support.v7.internal.a;

import android.support.v4.view.ViewPropertyAnimatorUpdateListener;
import android.view.View;

// Redraws the container's parent on every animation step
class m implements ViewPropertyAnimatorUpdateListener {
  final j actionBar;
  
  m(j actionBar) {
    this.actionBar = actionBar;
  }
  
  /**
   * actionBar.container must already have a View as its parent, or this cast throws.
   */
  @Override
  public void onAnimationUpdate(View view) {
    ((View)actionBar.container.getParent()).invalidate();
  }
}
