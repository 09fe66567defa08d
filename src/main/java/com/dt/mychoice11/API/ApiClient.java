/*
 * Lazily builds one shared Retrofit client that parses JSON with Gson, and rebuilds it whenever
 * Constant.base_url no longer matches the URL it was built with.
 */
package com.dt.mychoice11.API;

import android.os.Handler;
import android.os.Looper;

import com.dt.mychoice11.Utils.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;
    private static String baseUrl;

    public static Retrofit getClient() {
        if (retrofit == null || !Constant.base_url.equals(baseUrl)) {
            baseUrl = Constant.base_url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
