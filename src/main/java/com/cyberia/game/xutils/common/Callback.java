/*
 * Callback types for requests. A CommonCallback receives one outcome method (onSuccess, onError or
 * onCancelled) and then onFinished. CancelledException is the unchecked type that onCancelled
 * receives.
 */
package com.cyberia.game.xutils.common;

/** Callbacks of x.http() requests. They run on the main thread; onFinished comes last, after every outcome. */
public interface Callback {

    interface CommonCallback<ResultType> extends Callback {
        void onSuccess(ResultType result);

        /** isOnCallback: the error was thrown by onSuccess itself. */
        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    /**
     * Unchecked, so it can be thrown without being declared.
     */
    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
