/*
 * Stand-in for the Qiscus chat SDK helper (com.qiscus.sdk.chat.core.util.QiscusRxExecutor), which no registry
 * serves. Runs an Observable on the io scheduler and reports its first item or its error on the main thread.
 */
package com.qiscus.sdk.chat.core.util;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class QiscusRxExecutor {

    public interface Listener<T> {
        void onSuccess(T result);

        void onError(Throwable throwable);
    }

    private QiscusRxExecutor() {
    }

    public static <T> Subscription execute(Observable<T> observable, Listener<T> listener) {
        return observable
                .first()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, throwable -> {
                    QiscusErrorLogger.print(throwable);
                    listener.onError(throwable);
                });
    }
}
