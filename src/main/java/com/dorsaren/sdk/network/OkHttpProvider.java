/*
 * Lazily builds a single shared OkHttpClient and hands it out, with 60-second connect, write and
 * read timeouts and retry on connection failure.
 */
package com.dorsaren.sdk.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpProvider {

    private static OkHttpClient client;

    private OkHttpProvider() {
    }

    public static OkHttpClient getConnection() {
        // The first call builds the client, and every later call returns that same instance.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }
}
