package com.znz.compass.znzlibray.network.retorfit;

import com.znz.compass.znzlibray.common.DataManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit services. The base URL is the saved temp-data "SERVICE_IP" (read on every
 * createService, so a switched server applies to the next model created); unset, it is the system
 * property "dorvoza.service_ip", else http://127.0.0.1:8089/.
 */
public final class ZnzRetrofitUtil {
    public static final String KEY_SERVICE_IP = "SERVICE_IP";
    public static final String DEFAULT_SERVICE_IP = "http://127.0.0.1:8089/";

    private static final ZnzRetrofitUtil INSTANCE = new ZnzRetrofitUtil();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private Retrofit retrofit;
    private String baseUrl;

    private ZnzRetrofitUtil() {
    }

    public static ZnzRetrofitUtil getInstance() {
        return INSTANCE;
    }

    public <T> T createService(Class<T> service) {
        return retrofit(currentBaseUrl()).create(service);
    }

    /** The base URL the next createService uses, always ending in "/". */
    public static String currentBaseUrl() {
        String url = null;
        DataManager dataManager = DataManager.peekInstance();
        if (dataManager != null) {
            url = dataManager.readTempData(KEY_SERVICE_IP);
        }
        if (url == null || url.trim().isEmpty()) {
            url = System.getProperty("dorvoza.service_ip", DEFAULT_SERVICE_IP);
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    private synchronized Retrofit retrofit(String url) {
        if (retrofit == null || !url.equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }
}
