/*
 * Builds the one Retrofit service the app uses for its API, along with the OkHttp client behind
 * it. getDefault creates the Api object on its first call and keeps it in a static SparseArray, so
 * every caller shares one client, one 100 MB disk cache and one interceptor chain. Each call goes
 * through mRewriteCacheControlInterceptor, TimeoutInterceptor, headerInterceptor and the logger,
 * in that order, and then through mRewriteCacheControlInterceptor again as a network interceptor.
 * headerInterceptor adds device, user and session headers to each request, and both error handlers
 * open BugReportActivity before rethrowing.
 */
package com.cyberia.game.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.NetWorkUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.BuildConfig;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.bugreport.BugReportActivity;
import com.cyberia.game.ui.user.provider.JSONUtils;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.PreferUtils;
import com.cyberia.game.util.SessionUtils;
import com.cyberia.game.util.Utils;
import com.cyberia.game.xutils.common.util.MD5;
import com.cyberia.game.xutils.x;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    //缓存有效期一年，单位：秒
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 365;
    /**
     * Sent while online, so a cached response must be revalidated before it is used.
     */
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    /**
     * 60*60*24*365 = 31,536,000 seconds, so the value is "only-if-cached, max-stale=31536000": use
     * only a stored response, and accept one up to a year old.
     */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;
    /**
     * Holds the single Api under key 0, which is the only key used.
     */
    private static SparseArray<Api> sRetrofitManager = new SparseArray<>(1);
    //读超时长，单位：毫秒
    public static final int READ_TIME_OUT = 60*1000;
    //连接时长，单位：毫秒
    public static final int CONNECT_TIME_OUT = 60*1000;
    public Retrofit retrofit;
    public ApiService movieService;
    private String oaid = "";


    /**
     * Registered both as an application interceptor, ahead of headerInterceptor, and as a network
     * interceptor, so it runs twice per call. Only the network pass sees the Cache-Control header
     * that headerInterceptor adds.
     */
    private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String cacheControl = request.cacheControl().toString();
            if (!NetWorkUtils.isNetConnected(GameApplication.getAppContext())) {
                request = request.newBuilder()
                        .cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                        .build();
            }
            Response originalResponse = chain.proceed(request);
            if (NetWorkUtils.isNetConnected(GameApplication.getAppContext())) {
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // When offline, the response is marked public and may be served from the cache for
                // up to CACHE_STALE_SEC seconds.
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, " + CACHE_CONTROL_CACHE)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

    private Api() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
         // Replaces the logger built above; output goes to Log.e under tag "sssss". It is added
         // after headerInterceptor, so the logged requests include every injected header.
         logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("sssss", "log: "+message );
            }
        });
        // Only a debug build logs requests: headers and bodies carry the token, user id and device ids.
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        //缓存 100MB
        File cacheFile = new File(GameApplication.getAppContext().getCacheDir(), "cache");
        // 1024 * 1024 * 100 = 104,857,600 bytes, kept in a "cache" folder under the app cache
        // directory. OkHttp evicts older entries once this size is passed.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 100);

        //请求拦截
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // A timeout is passed on to TimeoutInterceptor, which reports it. Any other failure
                // opens the bug report screen here and is then passed on to the caller as the cause
                // of an unchecked exception, which TimeoutInterceptor does not report again. A call
                // cancelled through OkHttp fails with the message "Canceled", and only that case
                // skips the bug report screen.
                try {
                    // Only logs; no Accept-Language header is added.
                    Log.e("Accept-Language"  , "intercept: "+ DeviceUtil.isZh(GameApplication.getAppContext()) );

                    Request original = chain.request();
                    // Starts from the caller's request, so its method, URL and body are kept.
                    // addHeader appends to any headers the request already has and does not
                    // replace them.
                    Request.Builder builder = original.newBuilder();
                    builder.addHeader("user-agent", DeviceUtil.buildUserAgent(x.app(),DeviceUtil.getChannel(x.app())));
                    builder.addHeader("Content-Type","application/json");
                    // getCacheControl gives "max-age=0" when online and the only-if-cached value
                    // when offline. The network pass of mRewriteCacheControlInterceptor reads this
                    // header.
                    builder.addHeader("Cache-Control", getCacheControl());  //添加缓存头

                    builder.addHeader("token",DataUtil.getToken(GameApplication.getAppContext()));				  //Toke，登陆
                    builder.addHeader("channel", DeviceUtil.getChannel(GameApplication.getAppContext()));		  //渠道参数

                    builder.addHeader("device-type", "20");
                    builder.addHeader("packagename",GameApplication.getAppContext().getPackageName());
                    builder.addHeader("request-timestamp",String.valueOf(TimeUtil.istime()));
                    builder.addHeader("encryption",DeviceUtil.getTimeMd5());
                    String url = chain.request().url().url().toString();
                    // A case-sensitive substring match on the whole URL. "verificaCodeLogin" does
                    // not contain "login", so each term has to be listed. Any URL with one of
                    // these terms in its path or query gets the three extra headers.
                    if(url.contains("verificaCodeLogin")||url.contains("cellularLogin")||url.contains("register")
                            ||url.contains("login")||url.contains("getAppHome")){
                        builder.addHeader("bd-vid",SessionUtils.getgh_ivid());
                        builder.addHeader("media-type",SessionUtils.getmedia_type());
                        builder.addHeader("media-uid",SessionUtils.getUid());
                        // The values are logged only in debug builds.
                        if (BuildConfig.DEBUG) Log.d("api header ", "bd-vid:"+SessionUtils.getgh_ivid()+
                                "media-type:"+SessionUtils.getmedia_type()+"media-uid:"+SessionUtils.getUid()+"url:"+url);
                    }
                    builder.addHeader("task-version", "1");
                    builder.addHeader("device-name",DeviceUtil.getPhoneBrand()+" "+DeviceUtil.getPhoneModel());
                    builder.addHeader("device-version", DeviceUtil.getSystemVersion());
                    builder.addHeader("device-size",
                            DisplayUtil.getScreenWidth(GameApplication.getAppContext())+"*"+DisplayUtil.getScreenHeight(GameApplication.getAppContext()));
                    builder.addHeader("IMEI", TextUtils.isEmpty( DeviceUtil.getDeviceId(GameApplication.getAppContext()))?"":DeviceUtil.getDeviceId(GameApplication.getAppContext()));

                    //用户id
                    builder.addHeader("user-id", TextUtils.isEmpty( DataUtil.getUserId(GameApplication.getAppContext()))?"":DataUtil.getUserId(GameApplication.getAppContext()));
                    //用户昵称
                    builder.addHeader("username", TextUtils.isEmpty( DataUtil.getMemberInfo(GameApplication.getAppContext()).getMember_name())?"":DataUtil.getMemberInfo(GameApplication.getAppContext()).getMember_name());
                    //SDK版本号
                    builder.addHeader("sdk-version",String.valueOf(DeviceUtil.getVersionCode(GameApplication.getAppContext())));
                    //手机特征码
                    builder.addHeader("androidID",DataUtil.getAndroidId(GameApplication.getAppContext()));
                    //android id md5
                    builder.addHeader("androidIDMD5",MD5.md5(TextUtils.isEmpty(DataUtil.getAndroidId(GameApplication.getAppContext())) ? "" : DataUtil.getAndroidId(GameApplication.getAppContext())));

                    // Read from stored preferences with "" as the default, so the header is sent
                    // even before a value is stored.
                    builder.addHeader("device-id",PreferUtils.getString("aoYouDeviceId",""));
                    builder.addHeader("uuid", PreferUtils.getString("baidu_bd_vid", ""));//uuid

                    //手机品牌
                    builder.addHeader("brand", Utils.getBrand());
                    builder.addHeader("device", "2");

                    //附加以"//"分隔的自定义请求头
                    String umengULink=  BTwPreferenceManager.getInstance(GameApplication.getAppContext()).getUmengULink();
                    if(umengULink!=null&&!TextUtils.isEmpty(umengULink)){
                        LogUtils.loge("getIsActivity=="+"umnegLink  "+umengULink);
                        // getUmengULink holds a JSON array of strings, each one a header name and
                        // value joined by "//".
                        ArrayList<String> list= JSONUtils.fromJson(umengULink, new TypeToken<ArrayList<String>>() {
                        });
                        if(list!=null&&list.size()>0){
                            for (String info : list) {
                                // String.split drops trailing empty strings. So "X-A//1" adds the
                                // header X-A: 1, while "X-A//" gives one part and "a//b//c" gives
                                // three, and both are skipped.
                                String[] header = info.split("//");
                                if(header!=null&&header.length==2){
                                    builder.addHeader(header[0],header[1]);
                                }
                            }
                        }
                    }

                    // The built request goes on to the logger and then to the network. The
                    // response comes back unchanged.
                    return chain.proceed(builder.build());

                } catch (InterruptedIOException e) {
                    // A SocketTimeoutException extends InterruptedIOException, so it leaves here
                    // untouched and TimeoutInterceptor sees its real type.
                    throw e;
                } catch (Exception e) {
                    if (!"Canceled".equals(e.getMessage())) {
                        Intent intent = new Intent(GameApplication.getAppContext(), BugReportActivity.class);
                        intent.putExtra("bug_info", Log.getStackTraceString(e));
                        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                        GameApplication.getAppContext().startActivity(intent);
                    }
                    throw new IllegalStateException(e);
                }
            }
        };

        // Application interceptors run in the order they are added, so TimeoutInterceptor wraps
        // headerInterceptor and receives whatever it rethrows. The network interceptor runs only
        // when the request goes past the cache to the network. Read and connect timeouts are each
        // 60,000 ms.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(mRewriteCacheControlInterceptor)

                .addInterceptor(new TimeoutInterceptor(GameApplication.getAppContext()))
                .addNetworkInterceptor(mRewriteCacheControlInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(logging)
                .cache(cache)
                .build();

        // The base URL comes from the api_server string resource, and Retrofit requires it to end
        // in "/". Gson converts the JSON bodies, and RxJavaCallAdapterFactory lets ApiService
        // methods return RxJava 1 Observables.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(GameApplication.getAppContext().getString(R.string.api_server))
                .build();
        movieService = retrofit.create(ApiService.class);
    }

    // 获取单例
    public static ApiService getDefault() {
        // Created on the first call. That first call builds the whole client, so GameApplication's
        // context and resources must already be available.
        Api retrofitManager = sRetrofitManager.get(0);
        if (retrofitManager == null) {
            retrofitManager = new Api();
            sRetrofitManager.put(0, retrofitManager);
        }
        return retrofitManager.movieService;
    }

    /**
     * 返回读取缓存或者无网络的控制
     *
     * @return
     */
    public static String getCacheControl() {
        // For example, it gives "max-age=0" when online and "only-if-cached, max-stale=31536000"
        // when offline.
        return NetWorkUtils.isNetConnected(GameApplication.getAppContext()) ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }

    /**
     * 超时拦截器
     * 对所有请求添加超时处理和异常捕获
     */
       public class TimeoutInterceptor implements Interceptor {
        /**
         * Keeps the application context, so it can start BugReportActivity with
         * FLAG_ACTIVITY_NEW_TASK from outside any Activity.
         */
        private final Context context;

        public TimeoutInterceptor(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Taken before proceed, so the reported duration covers the rest of the chain:
            // headerInterceptor, the logger, the cache and the network.
            long startTime = System.currentTimeMillis();
            
            try {
                // 执行请求
                return chain.proceed(request);
            } catch (SocketTimeoutException | ConnectException e) {
                // 捕获超时和连接异常
                long duration = System.currentTimeMillis() - startTime;
                // For these two exception types, the bug report receives this short text, not a
                // stack trace.
                String errorMsg = "请求超时或连接失败\n" +
                        "URL: " + request.url() + "\n" +
                        "耗时: " + duration + "ms\n" +
                        "异常: " + e.getClass().getSimpleName();
                Log.e("TimeoutInterceptor", errorMsg);
                Intent intent = new Intent(context, BugReportActivity.class);
                intent.putExtra("bug_info", errorMsg);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // Rethrown unchanged after the report, so the caller still receives the failure.
                throw e;
            } catch (IOException e) {
                // 捕获其他IO异常
                e.printStackTrace();
                // Any other I/O failure is reported with its full stack trace instead of the
                // summary.
                Intent intent = new Intent(context, BugReportActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("bug_info", Log.getStackTraceString(e));
                context.startActivity(intent);
                throw e;
            }
        }
    }
}
