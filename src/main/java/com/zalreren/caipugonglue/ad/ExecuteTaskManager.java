/*
 * Holds one shared instance that lazily creates a single-thread ExecutorService; repeated init()
 * calls keep the first executor.
 */
package com.zalreren.caipugonglue.ad;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background worker; init() starts it once.
 */
public class ExecuteTaskManager {
    private static final ExecuteTaskManager instance = new ExecuteTaskManager();
    private ExecutorService executor;

    public static ExecuteTaskManager getInstance() {
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls cannot each see null and create two executors.
     */
    public synchronized void init() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }
}
