/*
 * Spaces linear lists 16 dp apart with no edge trim, so edge and inner offsets match.
 */
package com.rw.mango.ui.decoration;

public class DefaultCardDecoration extends CustomItemDecoration {

    /**
     * 卡片类型之间的距离
     */
    private static final int SHOW_MARGIN = 16;
    private static final int EXIT_MARGIN = 0;

    public DefaultCardDecoration() {
        super(SHOW_MARGIN, EXIT_MARGIN);
    }
}
