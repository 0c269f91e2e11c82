/* Stand-in for OkGo (com.lzy.net:okgo, not served): a GET request run by okhttp3, answered on the main thread. */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;

public class GetRequest<T> {
    private final Request.Builder request;

    public GetRequest(String url) {
        request = new Request.Builder().url(url);
    }

    public GetRequest<T> tag(Object tag) {
        request.tag(tag);
        return this;
    }

    public void execute(StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        OkGo.client.newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reaches onError with a null body and no exception, while
                // OkGo's Response would carry the exception.
                main.post(() -> callback.onError(new Response<>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body = response.body().string();
                boolean ok = response.isSuccessful();
                main.post(() -> {
                    if (ok) callback.onSuccess(new Response<>(body));
                    else callback.onError(new Response<>(body));
                });
            }
        });
    }
}
