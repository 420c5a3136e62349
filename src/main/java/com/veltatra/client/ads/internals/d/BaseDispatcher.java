/*
 * Subclasses only implement dispatch. put casts the key to Integer and the args to List, so any
 * other key type throws ClassCastException, and a null args fails only when an argument is read.
 */
package com.veltatra.client.ads.internals.d;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The host calls the SDK through a {@link java.util.Map}: {@code put(code, args)} runs the method
 * with that code and returns its result.
 */
public abstract class BaseDispatcher extends AbstractMap<Object, Object> {

    public abstract Object dispatch(int methodCode, ArgList args);

    @Override
    public Object put(Object code, Object args) {
        return dispatch((Integer) code, new ArgList((List) args));
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
