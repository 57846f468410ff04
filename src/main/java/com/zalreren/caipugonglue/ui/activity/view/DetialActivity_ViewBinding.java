/*
 * Binds the back image and the web view of DetialActivity to its fields and clears them again on
 * unbind.
 */
package com.zalreren.caipugonglue.ui.activity.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalreren.caipugonglue.R;

public class DetialActivity_ViewBinding implements Unbinder {
  private DetialActivity target;

  public DetialActivity_ViewBinding(DetialActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DetialActivity_ViewBinding(DetialActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    DetialActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.webView = null;
  }
}
