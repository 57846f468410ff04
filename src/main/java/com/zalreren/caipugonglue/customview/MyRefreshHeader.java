/*
 * A TextView with centered text that serves as the SmartRefreshLayout header and starts with a
 * pull-down-to-refresh prompt.
 */
package com.zalreren.caipugonglue.customview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The app's pull-to-refresh header: one line of text.
 */
public class MyRefreshHeader extends TextView implements RefreshHeader {

    public MyRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
    }
}
