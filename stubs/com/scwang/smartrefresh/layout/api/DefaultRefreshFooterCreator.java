/*
 * Stand-in for SmartRefreshLayout 1.x (not served here): only the default creators and the types they use.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
