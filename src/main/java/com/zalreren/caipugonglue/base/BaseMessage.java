package com.zalreren.caipugonglue.base;

/**
 * A message handed to BaseFragment.onEventBase.
 */
public class BaseMessage<T> {
}
