/*
 * Generic one-method callback whose argument may be null.
 */
package com.valtarix.sdk.utils.callback;

import androidx.annotation.Nullable;

public interface IGlobalCallback<T> {

    void executeCallback(@Nullable T args);
}
