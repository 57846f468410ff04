/*
 * Sets NoviceFragment's recyclerView from the inflated view; unbind() clears both that field and
 * the target reference so the views can be released.
 */
package com.zalreren.caipugonglue.ui.Fragment.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalreren.caipugonglue.R;

/**
 * Binds NoviceFragment's views and clears them again in unbind().
 */
public class NoviceFragment_ViewBinding implements Unbinder {
  private NoviceFragment target;

  public NoviceFragment_ViewBinding(NoviceFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws IllegalStateException with the field's
    // name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
