/*
 * State switches for a view that stands in for content: empty, network error, error, or ok.
 */
package com.rw.mango.ui.widgets.empty;

public interface PlaceHolderView {
    public void triggerEmpty();

    public void triggerNetError();

    public void triggerError(int msg);

    public void triggerOk();

    public void triggerOkOrEmpty(boolean isOk);
}
