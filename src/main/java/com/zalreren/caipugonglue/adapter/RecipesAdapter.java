package com.zalreren.caipugonglue.adapter;

import android.content.Context;

/**
 * The grids' adapter: like NoviceAdapter, each row's name in the given item layout.
 */
public class RecipesAdapter extends NoviceAdapter {

    public RecipesAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }
}
