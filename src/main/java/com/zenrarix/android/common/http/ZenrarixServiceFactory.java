/*
 * Builds Retrofit service proxies over OkHttp clients for the app's server. createService attaches
 * a header interceptor that stamps device and app details on each request and uses a lenient Gson.
 * makeZenrarixService builds the ZenrarixService interface with a default Gson, and adds the
 * headers only when the caller supplies a client that has them. Both resolve the base path through
 * ZenrarixApplication.serverUrl, deliver callbacks on the main thread, accept RxJava return types
 * and return null when the base path is empty. Each call builds a new client and Retrofit
 * instance; nothing is cached.
 */
package com.zenrarix.android.common.http;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenrarix.android.ZenrarixApplication;
import com.zenrarix.android.common.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ZenrarixServiceFactory {
    public static final String HOST_URL = "API_HOST_URL";
    public static final String PROFILE_THUMB_URL = "AWS_CF_URL_DCIMGS";
    public static final String BLOG_THUMB_URL = "AWS_CF_URL_DCIMGS_R";

    /**
     * Callbacks run on the main thread, as Retrofit does by itself on a phone. Retrofit picks that
     * only on the Dalvik VM, so it is named here for every host.
     */
    private static final Executor MAIN_THREAD = new Handler(Looper.getMainLooper())::post;

	/**
	 * Works for any Retrofit interface; the caller must check for null. Each call creates a new
	 * OkHttpClient with its own connection pool.
	 */
	public static <S> S createService(Class<S> serviceClass, String baseUrl, Application application) {
        OkHttpClient okHttpClient = makeOkHttpClientWithHeader(makeLoggingInterceptor(), new HeaderInterceptor(application));
        if (!TextUtils.isEmpty(baseUrl)) {
            // Lenient parsing accepts replies such as unquoted names or single-quoted strings that
            // the strict Gson in makeZenrarixService rejects.
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(ZenrarixApplication.serverUrl(baseUrl))
                    .client(okHttpClient)
                    .callbackExecutor(MAIN_THREAD)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson));
            Retrofit retrofit = builder.build();
            return retrofit.create(serviceClass);
        }
        return null;
	}

    /**
     * This client has no header interceptor, so these requests carry none of the device headers.
     */
    public static ZenrarixService makeZenrarixService(String baseUrl) {
        OkHttpClient okHttpClient = makeOkHttpClient(makeLoggingInterceptor());
        return makeZenrarixService(okHttpClient, baseUrl);
    }

    /**
     * At level NONE the interceptor passes everything through without logging; raising the level
     * here turns on logging for every client this class builds.
     */
    public static HttpLoggingInterceptor makeLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        return logging;
    }

    public static OkHttpClient makeOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor) {
        // Timeouts are 30 seconds each.
        return new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        try {
                            return chain.proceed(chain.request());
                        } catch (ProtocolException e) {
                            // A ProtocolException from the network is replaced by a made-up 204
                            // response over HTTP/1.1 with an empty body, so the caller sees a
                            // response instead of a failure; Retrofit treats 204 as success with a
                            // null body and does not read it, so the null source is not touched
                            // there.
                            return new Response.Builder()
                                    .request(chain.request())
                                    .code(204)
                                    .body(new ResponseBody() {
                                        @Override
                                        public MediaType contentType() {
                                            return null;
                                        }

                                        @Override
                                        public long contentLength() {
                                            return 0;
                                        }

                                        @Override
                                        public BufferedSource source() {
                                            return null;
                                        }
                                    })
                                    .protocol(Protocol.HTTP_1_1)
                                    .build();
                        }
                    }
                })
                .build();
    }

    /**
     * Same as makeOkHttpClient plus the header interceptor; the logging interceptor runs before
     * it, so any log shows the request before the headers are added.
     */
    public static OkHttpClient makeOkHttpClientWithHeader(HttpLoggingInterceptor httpLoggingInterceptor, HeaderInterceptor headerInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(headerInterceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        try {
                            return chain.proceed(chain.request());
                        } catch (ProtocolException e) {
                            // Same 204 fallback as in makeOkHttpClient.
                            return new Response.Builder()
                                    .request(chain.request())
                                    .code(204)
                                    .body(new ResponseBody() {
                                        @Override
                                        public MediaType contentType() {
                                            return null;
                                        }

                                        @Override
                                        public long contentLength() {
                                            return 0;
                                        }

                                        @Override
                                        public BufferedSource source() {
                                            return null;
                                        }
                                    })
                                    .protocol(Protocol.HTTP_1_1)
                                    .build();
                        }
                    }
                })
                .build();
    }

    /**
     * A caller can pass a client from makeOkHttpClientWithHeader to get the device headers on
     * ZenrarixService calls.
     */
    public static ZenrarixService makeZenrarixService(OkHttpClient okHttpClient, String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            // Default Gson is strict, unlike the lenient one in createService.
            Gson gson = new Gson();
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(ZenrarixApplication.serverUrl(baseUrl))
                    .client(okHttpClient)
                    .callbackExecutor(MAIN_THREAD)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson));
            Retrofit retrofit = builder.build();
            return retrofit.create(ZenrarixService.class);
        }
        return null;
    }

    /**
     * Holds the Application so it can read preferences on every request.
     */
    public static class HeaderInterceptor implements Interceptor {
        private Application application;

        public HeaderInterceptor(Application application) {
            this.application = application;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Preferences are read per request, so a newly stored ad_id takes effect on the next
            // call without rebuilding the service.
            SharedPreferences sp = application.getSharedPreferences("zenrarix_env", Context.MODE_PRIVATE);
            // header replaces any header of the same name set by the service interface instead of
            // adding a second one.
            request = request.newBuilder()
                    .header("device", "android")
                    .header("version", String.valueOf(ZenrarixApplication.versionCode))
                    .header("app-version", ZenrarixApplication.versionName)
                    .header("os-version", String.valueOf(Build.VERSION.SDK_INT))
                    .header("adid", sp.getString("ad_id", ""))
                    .header("uuid", String.valueOf(CommonUtils.getUUID(application)))
                    .build();

            return chain.proceed(request);
        }
    }
}
