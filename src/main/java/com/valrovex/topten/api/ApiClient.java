package com.valrovex.topten.api;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the Retrofit ApiService for a host type (Gson bodies, RxJava 1 observables). One
 * service is built per base URL and kept.
 */
public class ApiClient {

    private static final Map<String, ApiService> SERVICES = new HashMap<>();

    public static synchronized ApiService getApiService(int hostType) {
        String baseUrl = UrlConfig.getUrl(hostType);
        ApiService service = SERVICES.get(baseUrl);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            SERVICES.put(baseUrl, service);
        }
        return service;
    }
}
