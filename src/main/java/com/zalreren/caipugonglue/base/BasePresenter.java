/*
 * Lifecycle hooks that a screen's presenter answers to: start, stop and destroy.
 */
package com.zalreren.caipugonglue.base;

public interface BasePresenter {
    void start();

    void stop();

    void onDestroy();
}
