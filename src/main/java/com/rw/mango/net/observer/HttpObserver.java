package com.rw.mango.net.observer;

import com.valtarix.sdk.net.exception.ApiException;
import com.rw.mango.net.exception.CustomException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the app's network calls. Every error reaches the subscriber as an ApiException:
 * one raised by the response handlers is passed on as is, any other error is turned into one by
 * CustomException.
 */
public abstract class HttpObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else {
            onError(CustomException.handleException(e));
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onError(ApiException e);
}
