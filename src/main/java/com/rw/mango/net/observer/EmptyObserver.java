/*
 * Observer that drops both results and errors, for requests whose outcome goes unused.
 */
package com.rw.mango.net.observer;

import com.valtarix.sdk.net.exception.ApiException;

public class EmptyObserver<T> extends HttpObserver<T> {

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(ApiException e) {

    }
}
