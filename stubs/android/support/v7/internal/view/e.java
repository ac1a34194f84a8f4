// Stand-in for the support library's menu inflater that n hands out: appcompat 25.3.1's
// SupportMenuInflater.
package android.support.v7.internal.view;

import android.content.Context;
import android.support.v7.view.SupportMenuInflater;

public class e extends SupportMenuInflater {

  public e(Context context) {
    super(context);
  }
}
