/*
 * Stand-in for SmartRefreshLayout 1.x (not served here): only the default creators and the types they use.
 */
package com.scwang.smartrefresh.layout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;

public class SmartRefreshLayout {
    protected static DefaultRefreshHeaderCreator sHeaderCreator;
    protected static DefaultRefreshFooterCreator sFooterCreator;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }
}
