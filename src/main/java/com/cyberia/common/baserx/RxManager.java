/*
 * Wraps each request so that its work runs on an io thread and the subscriber's callbacks run on
 * the main thread, where views may be touched. Every resulting subscription is kept in one
 * composite.
 */
package com.cyberia.common.baserx;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** Runs requests on the io scheduler, delivers on the main thread and keeps the subscriptions together. */
public class RxManager {
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
