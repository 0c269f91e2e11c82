/*
 * Posts a JSON body from RequestParams to its URI through one OkHttp client with 15-second connect
 * and read timeouts. The reply is read in full on OkHttp's thread, and the outcome is posted to
 * the main thread. There finish calls exactly one of onSuccess or onError, then always onFinished.
 * Transport failures, non-2xx replies and read errors all end in onError(…, false). An exception
 * thrown by onSuccess itself ends in onError(…, true), so a caller can see onSuccess start and
 * then onError for the same reply.
 */
package com.cyberia.game.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.cyberia.game.xutils.common.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Sends x.http() requests with OkHttp and reports back on the main thread. */
public class HttpManager {
    /**
     * Every body is sent as UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client per HttpManager, so instances don't share its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** POSTs the params' body as JSON; a reply other than 2xx is an error. */
    public void post(RequestParams params, final Callback.CommonCallback<String> callback) {
        // A missing body still sends a POST, with empty content.
        String content = params.getBodyContent() == null ? "" : params.getBodyContent();
        Request request = new Request.Builder().url(params.getUri()).post(RequestBody.create(JSON, content)).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure delivers a null result.
                main.post(() -> finish(callback, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                Throwable error = null;
                try {
                    // A non-2xx body is still read, so the server's text ends up in the error
                    // message.
                    body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        error = new IOException("HTTP " + response.code() + ": " + body);
                    }
                } catch (IOException e) {
                    error = e;
                } finally {
                    // Closed in finally, so the connection is released even when reading fails.
                    response.close();
                }
                // Copied into final locals because the lambda cannot capture the reassigned
                // variables.
                String result = body;
                Throwable failure = error;
                main.post(() -> finish(callback, result, failure));
            }
        });
    }

    private static void finish(Callback.CommonCallback<String> callback, String result, Throwable error) {
        try {
            if (error != null) {
                callback.onError(error, false);
            } else {
                try {
                    callback.onSuccess(result);
                } catch (Throwable t) {
                    // true marks the error as coming from the caller's own onSuccess, not from the
                    // request.
                    callback.onError(t, true);
                }
            }
        } finally {
            // Runs even if onError throws; such an exception still propagates after onFinished.
            callback.onFinished();
        }
    }
}
