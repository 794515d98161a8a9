/*
 * Requests any URI with the player's headers through the shared OkHttp client and returns the
 * response wrapped as a NativePlayerResponse. It records no stats and does not touch the body.
 */
package com.dorsaren.sdk.loadtasks;

import com.dynatrace.android.callback.OkCallback;
import com.dorsaren.sdk.dto.NativePlayerResponse;
import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.dto.SimplePlayerRequest;
import com.dorsaren.sdk.network.OkHttpProvider;

import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public class SimpleLoadTask implements Callable<PlayerResponse> {

    private final SimplePlayerRequest request;

    public SimpleLoadTask(SimplePlayerRequest request) {
        this.request = request;
    }

    @Override
    public PlayerResponse call() throws Exception {
        // No method is set on the builder, so OkHttp sends a GET whatever the player asked for.
        Request.Builder requestBuilder = new Request.Builder()
                .url(request.getUri().toString())
                .headers(Headers.of(request.getHeaders()));
        Response response = OkCallback.execute(OkHttpProvider.getConnection().newCall(requestBuilder.build()));
        return new NativePlayerResponse(response);
    }
}
