/*
 * Wraps the List the host passes; get throws IndexOutOfBoundsException when the host sent fewer
 * arguments.
 */
package com.veltatra.client.ads.internals.d;

import java.util.List;

/**
 * The arguments of one call across the host boundary.
 */
public class ArgList {

    private final List args;

    public ArgList(List args) {
        this.args = args;
    }

    public Object get(int index) {
        return args.get(index);
    }
}
