/*
 * Builds Retrofit service proxies backed by a freshly configured OkHttpClient. Each
 * provideApiModel call creates its own thread pool, dispatcher, client and Retrofit instance. It
 * then stores that client in a field, so getOkHttpClient returns the latest call's client, or null
 * before any call. The client adds fixed query and header parameters, an offline-aware cache
 * policy, a disk cache, traffic inspection and timeouts chosen from the caller's value.
 */
package moudle.cj.common.base.http;

import android.app.Application;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import moudle.cj.common.Constants;
import moudle.cj.common.base.http.interceptor.BasicParamsInterceptor;
import moudle.cj.common.utils.CommonUtils;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CommonApiInitHelper {

    /**
     * A new helper is returned on every call, so the stored client is never shared between helpers
     * obtained this way.
     */
    public static CommonApiInitHelper getCommonApiInitHelper(){
        return new CommonApiInitHelper();
    }

    OkHttpClient okHttpClient;
    public OkHttpClient getOkHttpClient(){
        return okHttpClient;
    }
    /**
     *  Create a service through a new {@link Retrofit} instance
     */
    public <T> T provideApiModel(Class<T> service,Application application){
        // The steps run inside out: executor, then builder with dispatcher, then configured
        // client, then Retrofit. The two-argument provideClient passes -1, which selects the
        // default timeouts.
        okHttpClient = provideClient(provideOkHttpBuilder(provideThreadExecutor()),application);
        return createRetrofit(provideRetrofitBuilder(),okHttpClient).create(service);
    }

    /**
     *  Create a service through a new {@link Retrofit} instance whose client uses the given 'timeout' in seconds
     */
    public <T> T provideApiModel(Class<T> service,Application application,int timeout){
        okHttpClient = provideClient(provideOkHttpBuilder(provideThreadExecutor()),application,timeout);
        return createRetrofit(provideRetrofitBuilder(),okHttpClient).create(service);
    }


    private Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    private OkHttpClient.Builder provideOkHttpBuilder(ThreadPoolExecutor executor) {
        return new OkHttpClient.Builder()
                .dispatcher(new Dispatcher(executor));
    }

    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder
                .baseUrl(Constants.defaultServiceAddress.BASE_URL_APP)
                .client(client)
                // 使用gson解析响应数据
                .addConverterFactory(GsonConverterFactory.create())
                // 支持返回RxJava2的Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
    /** 创建自定义的线程池 */
    private ThreadPoolExecutor provideThreadExecutor() {
        // The pool has a core of 2, a maximum of 150, a 20-second idle keep-alive and a 64-slot
        // queue. Threads beyond two are added only once the queue is full. When all 150 threads
        // are busy and the queue is full, the oldest waiting task is dropped without an error.
        return new ThreadPoolExecutor(
                2, 150, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(64),
                new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    private OkHttpClient provideClient(OkHttpClient.Builder builder,Application application){
        return provideClient(builder,application,-1);
    }

    private OkHttpClient provideClient(OkHttpClient.Builder builder,Application application,int timeout) {
        // 设置缓存文件夹
        File httpCacheDirectory = application == null ? new File("OkHttpCache") : new File(application.getCacheDir(), "OkHttpCache");
        // 超时10秒
        final long TIMEOUT = 10L;
        // 有网络时缓存有效时间为0
        final int CACHE_STALE_DEFAULT_DAY = 0 * 24 * 60 * 60;
        // 缓存有效期为28天
        final int CACHE_STALE_28_DAYS = 28 * 24 * 60 * 60;
        // 设置一个okhttp缓存类
        Cache cache = new Cache(httpCacheDirectory, 50 * 1024 * 1024);

        // This interceptor is registered twice below. As an application interceptor, it forces
        // cached answers when offline. As a network interceptor, it replaces the server's
        // Cache-Control on responses before they are stored. Connectivity is checked again after
        // proceeding because it can change during the request. Without an Application, neither
        // offline branch is taken.
        Interceptor offLineCacheInterceptor = chain -> {
            // 获取请求
            Request request = chain.request();
            // 判断网络情况
            if (application != null && !CommonUtils.isNetworkConnected(application)) {
                // 离线时候获取缓存并强制使用
                request = request
                        .newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }

            // 进行请求
            Response response = chain.proceed(request);

            // 判断网络情况设置不同的cache方案
            if (application != null && !CommonUtils.isNetworkConnected(application)) {
                // 无网络时 设置max-stale为CACHE_STALE_28_DAYS
                response = response
                        .newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_28_DAYS)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // 有网络时 设置max-age为CACHE_STALE_DEFAULT_DAY
                response = response
                        .newBuilder()
                        .header("Cache-Control", "public, max-age=" + CACHE_STALE_DEFAULT_DAY)
                        .removeHeader("Pragma")
                        .build();
            }

            return response;
        };
        // Offline with nothing cached, FORCE_CACHE makes OkHttp answer with a 504 instead of going
        // to the network. Without an Application, the version header falls back to a fixed string.
        builder
                .addInterceptor(new BasicParamsInterceptor.Builder().addQueryParam("os","Android").addHeaderParam("platform","android").addHeaderParam
                        ("deviceType","2").addHeaderParam
                        ("version",application==null?"1.15.1":CommonUtils.getAppVersionName(application)).addHeaderParam("Content-Type","application/json").addHeaderParam("language",Constants.SYSTEM_LANGUAGE).build())
                .addNetworkInterceptor(offLineCacheInterceptor)
                .addInterceptor(offLineCacheInterceptor)
                //设置缓存文件
                .cache(cache)
                // 流量统计
                .addNetworkInterceptor(new StethoInterceptor());


        // Values above 10 apply to connect, read and write alike. Any other value, including the
        // -1 from the shorter overload, uses the defaults: connect 10*3 = 30 s, and read/write
        // 10*2 + 10/2 = 25 s. So 15 gives 15 s everywhere, while 8 gives 30 s and 25 s.
        if(timeout>10){
            builder.connectTimeout(timeout, TimeUnit.SECONDS);
            builder.readTimeout(timeout, TimeUnit.SECONDS);
            builder.writeTimeout(timeout, TimeUnit.SECONDS);
        }else{
            builder.connectTimeout(TIMEOUT*3, TimeUnit.SECONDS);
            builder.readTimeout(TIMEOUT*2+TIMEOUT/2, TimeUnit.SECONDS);
            builder.writeTimeout(TIMEOUT*2+TIMEOUT/2, TimeUnit.SECONDS);
        }

        // 失败重连
        builder.retryOnConnectionFailure(true);

        // 构建创建一个OkHttpClient对象
        return builder.build();
    }
}
