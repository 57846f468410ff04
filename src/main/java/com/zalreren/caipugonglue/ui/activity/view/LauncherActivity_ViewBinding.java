/*
 * Looks up the splash container and the countdown label of LauncherActivity, assigns them to its
 * fields, and nulls them again on unbind.
 */
package com.zalreren.caipugonglue.ui.activity.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalreren.caipugonglue.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from the layout or the view
    // has another type.
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'framelayout'", FrameLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    // Only the first unbind works; a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framelayout = null;
    target.time = null;
  }
}
