/*
 * Binds each Moer to a row of the given layout and shows its name.
 */
package com.zalreren.caipugonglue.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalreren.caipugonglue.R;
import com.zalreren.caipugonglue.entity.Moer;

/**
 * Shows each row's name in the given item layout.
 */
public class NoviceAdapter extends BaseQuickAdapter<Moer, BaseViewHolder> {

    public NoviceAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Moer item) {
        // The item layout must provide a text view with id name; the row does not display detail.
        holder.setText(R.id.name, item.getName());
    }
}
