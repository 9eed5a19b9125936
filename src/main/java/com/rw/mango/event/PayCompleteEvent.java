/*
 * Immutable holder of one int type, fixed by the constructor and read back through getType.
 */
package com.rw.mango.event;

public class PayCompleteEvent {

    private int type;

    public PayCompleteEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
