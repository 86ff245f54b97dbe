/*
 * Builds Retrofit service proxies with Gson conversion, each over a freshly built OkHttpClient
 * whose base URL and timeouts depend on the method. Four of the five builders add a network
 * interceptor that stamps each request with a UserId header (user name and session id joined by
 * "@") and a JWTToken header read from shared preferences. The static builders' interceptors read
 * the preference helper from a static field that only the constructor assigns, so a RestAdapter
 * must have been constructed before any of their requests is sent. createService, the only
 * instance builder, also reads its base URL from preferences and logs traffic in debuggable
 * builds.
 */
package com.ap.imms.interfaces;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {
    public static  Retrofit retrofit;

    private static final OkHttpClient.Builder httpClient = new OkHttpClient.Builder()

            .connectTimeout(90, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS);
    /**
     * Static, so every interceptor of every builder reads the helper set by the most recently
     * constructed RestAdapter. Until a constructor runs it is null, reading the token then fails,
     * and the interceptor rethrows that failure as a RuntimeException.
     */
    private static CommonSharedPreference sharedPreference;
    /**
     * Apart from the constructor, read only by createService, to check the debuggable flag; the
     * static builders have no context.
     */
    private Context context;

    /**
     * Replaces the shared static preference helper each time it runs, so creating an instance also
     * changes the token source for requests made through the static builders.
     */
    public RestAdapter(Context context1) {
        context = context1;
        sharedPreference = new CommonSharedPreference(context);
    }



    /**
     * Biometric verification service with 90 s connect and 60 s read timeouts and the identity
     * headers. A new OkHttpClient and Retrofit are built on every call, so each returned proxy has
     * its own client.
     */
    public static <S> S biometricVerificationService(final Class<S> serviceClass) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()

                .connectTimeout(90, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);


        // As a network interceptor, it runs for each request that actually goes over the wire,
        // including redirect follow-ups, so those carry the headers too.
        httpClient.networkInterceptors().add(
                new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder requestBuilder;

                        requestBuilder = chain.request().newBuilder();
                        try {
                            // For user name "abc" and session id "42" the header is "abc@42".
                            // header() replaces any UserId already on the request rather than
                            // adding a second one.
                            requestBuilder.header("UserId", Common.getUserName() +"@"+Common.getSessionId());

                            requestBuilder.header("JWTToken", sharedPreference.getKeyJwtToken());
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        Request request = requestBuilder.build();
                        return chain.proceed(request);

                    }
                }
        );
        // Retrofit's baseUrl rejects a URL whose path does not end in "/", so the configured
        // biometric URL must end with one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Common.getBiometricVerificationURL())

                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        return retrofit.create(serviceClass);
    }
    /**
     * Fine-rice service with 900 s connect and 600 s read timeouts and no interceptor, so its
     * requests carry neither UserId nor JWTToken and do not depend on a constructor having run.
     */
    public static <S> S createFineRiceService(final Class<S> serviceClass) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()

                .connectTimeout(900, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Common.getFineRiceURL())

                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        return retrofit.create(serviceClass);
    }
    /**
     * Same identity headers as the biometric builder, but with the video base URL and the long 900
     * s / 600 s timeouts.
     */
    public static <S> S createService1(final Class<S> serviceClass) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()

                .connectTimeout(900, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS);


        httpClient.networkInterceptors().add(
                new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder requestBuilder;

                        requestBuilder = chain.request().newBuilder();
                        try {
                            requestBuilder.header("UserId", Common.getUserName() +"@"+Common.getSessionId());

                            requestBuilder.header("JWTToken", sharedPreference.getKeyJwtToken());
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        Request request = requestBuilder.build();
                        return chain.proceed(request);

                    }
                }
        );
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Common.getVideoURL())

                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        return retrofit.create(serviceClass);
    }
    /**
     * Signed-document upload service with the same identity headers and short 90 s / 60 s timeouts
     * as the biometric builder, against the signed-document upload base URL.
     */
    public static <S> S signedDocUploadService(final Class<S> serviceClass) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()

                .connectTimeout(90, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);


        httpClient.networkInterceptors().add(
                new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder requestBuilder;

                        requestBuilder = chain.request().newBuilder();
                        try {
                            requestBuilder.header("UserId", Common.getUserName() +"@"+Common.getSessionId());

                            requestBuilder.header("JWTToken", sharedPreference.getKeyJwtToken());
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        Request request = requestBuilder.build();
                        return chain.proceed(request);

                    }
                }
        );
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Common.getSignedDocUploadURL())

                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        return retrofit.create(serviceClass);
    }
    /**
     * Instance builder with long timeouts and identity headers; the base URL is read from
     * preferences at call time, so a URL changed there affects proxies created afterwards but not
     * ones already built.
     */
    public <S> S createService(final Class<S> serviceClass) {
        // With FLAG_DEBUGGABLE set, the AND is nonzero and BODY logs full headers and bodies;
        // otherwise the level is NONE and nothing is logged.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                        ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()

                .connectTimeout(900, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS);

        // As an application interceptor, it sees the request before the network interceptor below
        // runs, so the logged request lacks the UserId and JWTToken headers added later.
        httpClient.addInterceptor(logging);

        httpClient.networkInterceptors().add(
                new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder requestBuilder;

                        requestBuilder = chain.request().newBuilder();
                        try {
                            requestBuilder.header("UserId", Common.getUserName() +"@"+Common.getSessionId());

                            requestBuilder.header("JWTToken", sharedPreference.getKeyJwtToken());
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        Request request = requestBuilder.build();
                        return chain.proceed(request);

                    }
                }
        );
        // Retrofit's baseUrl rejects a URL whose path does not end in "/", so the stored service
        // URL must end with one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(sharedPreference.getKeyServiceUrl())

                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        return retrofit.create(serviceClass);
    }


}
