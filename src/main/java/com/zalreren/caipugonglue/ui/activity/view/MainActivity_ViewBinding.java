/*
 * Looks up the pager, the tab layout and the ad container of MainActivity, assigns them to its
 * fields, and nulls them on unbind.
 */
package com.zalreren.caipugonglue.ui.activity.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalreren.caipugonglue.R;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form uses the window's decor view as root, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.Pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.frameLayout = null;
  }
}
