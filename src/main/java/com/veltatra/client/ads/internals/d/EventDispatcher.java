/*
 * Wraps the host's Map. dispatch calls it directly and fails on a null target; send skips a null
 * target and drops the host's answer.
 */
package com.veltatra.client.ads.internals.d;

import java.util.Arrays;
import java.util.Map;

/**
 * Calls the host through its {@link Map}: {@code put(code, args as a List)}.
 */
public class EventDispatcher {

    private final Map target;

    public EventDispatcher(Map target) {
        this.target = target;
    }

    public Object dispatch(int code, Object... args) {
        return target.put(code, Arrays.asList(args));
    }

    public void send(int code, Object... args) {
        if (target != null) {
            dispatch(code, args);
        }
    }
}
