/*
 * Stand-in for SmartRefreshLayout 1.x (not served here): only the default creators and the types they use.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
