/*
 * Wraps an Observable so that the loading dialog from DialogUtils covers its whole run: it is
 * shown when the stream is subscribed and stopped once however the run ends. Callers apply the
 * transformer with compose.
 */
package com.valtarix.sdk.net.handler;

import android.content.Context;

import com.valtarix.sdk.utils.dialog.loader.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class ProgressHandler {

    /**
     * Shows the loading dialog while the call runs.
     */
    public static <T> ObservableTransformer<T, T> applyProgressBar(Context context) {
        // Same as passing true.
        return applyProgressBar(context, true);
    }

    /**
     * Shows the loading dialog on subscribe when showLoading is true, and hides it when the call
     * completes, fails or is disposed.
     */
    public static <T> ObservableTransformer<T, T> applyProgressBar(final Context context, final boolean showLoading) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // With showLoading false the stream comes back unchanged, so a caller can turn the
                // dialog off without altering its chain.
                if (!showLoading) {
                    return upstream;
                }
                return upstream
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                DialogUtils.showLoading(context);
                            }
                        })
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                // doFinally runs once after onComplete, onError or disposal, so a
                                // call cancelled by its screen also removes the dialog.
                                DialogUtils.stopLoading();
                            }
                        });
            }
        };
    }
}
