/*
 * Stand-in for the analytics service (not served here): it records the events in memory and logs them.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StatService {
    static final List<String> events = new ArrayList<>();

    public static synchronized void onEvent(Context context, String eventId, String label) {
        events.add(eventId + ":" + label);
        Log.i("StatService", "event " + eventId + " " + label);
    }
}
