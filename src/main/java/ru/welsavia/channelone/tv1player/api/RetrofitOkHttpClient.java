/*
 * Builds one process-wide Retrofit instance on top of a shared OkHttpClient and keeps both in
 * static fields. The first call to getClient fixes the timeouts, cache and protocols. Later calls
 * return the stored instance and ignore their arguments. If okHttpClient is assigned before the
 * first call, only Retrofit is built around it.
 */
package ru.welsavia.channelone.tv1player.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitOkHttpClient {
    public static OkHttpClient okHttpClient;
    public static Retrofit retrofit;

    /**
     * Timeouts are in milliseconds and only take effect when okHttpClient is still null at this
     * point.
     */
    public static Retrofit getClient(Context context, long connectTimeout, long readTimeout){
        if(retrofit == null){
            if(okHttpClient == null){
                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                okHttpClientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
                okHttpClientBuilder.readTimeout(readTimeout,TimeUnit.MILLISECONDS);

                Cache cache = null;

                // Without a context there is no cache directory, so the builder gets a null cache
                // and responses are not cached on disk.
                if (context != null) {
                    // 15 * 1024 * 1024 = 15,728,640 bytes, the maximum size of the HTTP cache
                    // inside the app's cache directory.
                    cache = new Cache(context.getCacheDir(), 15 * 1024 * 1024);
                }
                okHttpClientBuilder.cache(cache);

                // OkHttp requires HTTP_1_1 in this list; adding HTTP_2 lets it negotiate HTTP/2
                // with servers that support it.
                List<Protocol> protocols = new ArrayList<Protocol>();

                protocols.add(Protocol.HTTP_1_1);
                protocols.add(Protocol.HTTP_2);
                okHttpClientBuilder.protocols(protocols);

                okHttpClient = okHttpClientBuilder.build();
            }

            // Date fields are parsed and written with milliseconds and a numeric zone offset,
            // which Z renders as, e.g., +0300.
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                    .create();

            // Relative service paths resolve against this base URL; Retrofit requires it to end
            // with a slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://example.com/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }
}
