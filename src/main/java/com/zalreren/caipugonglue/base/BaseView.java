package com.zalreren.caipugonglue.base;

/**
 * A screen driven by presenter P, living through lifecycle events E.
 */
public interface BaseView<P, E> {
}
