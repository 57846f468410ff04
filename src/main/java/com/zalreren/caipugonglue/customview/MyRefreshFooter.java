/*
 * A TextView with centered text that serves as the SmartRefreshLayout footer and starts with a
 * pull-up-to-load prompt.
 */
package com.zalreren.caipugonglue.customview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * The app's load-more footer: one line of text.
 */
public class MyRefreshFooter extends TextView implements RefreshFooter {

    public MyRefreshFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }
}
