/*
 * Supplies RecycleItemDecoration with a start margin of 0 and an end margin of 10.
 */
package com.rw.mango.ui.decoration;

public class DefaultSimpleDecoration extends RecycleItemDecoration {

    private static final int MARGIN_END = 10;
    private static final int MARGIN_START = 0;

    public DefaultSimpleDecoration() {
        super(MARGIN_START, MARGIN_END);
    }
}
