/*
 * Stand-in for LitePal (not served here): initialize keeps the context; the app stores nothing through it.
 */
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext;
    }
}
