package com.dorsaren.sdk.loadtasks;

import com.dynatrace.android.callback.OkCallback;
import com.dorsaren.sdk.Engine;
import com.dorsaren.sdk.dto.NativePlayerResponse;
import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.dto.SegmentPlayerRequest;
import com.dorsaren.sdk.dto.WebViewSegmentPlayerResponse;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.network.OkHttpProvider;

import java.util.Objects;
import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class WebViewTaskLoad implements Callable<PlayerResponse> {

    private final SegmentPlayerRequest request;

    private final Engine engine;

    private final float duration;

    /**
     * Duration arrives in milliseconds and is passed on in seconds. For example, 4000 becomes
     * 4.0f.
     */
    public WebViewTaskLoad(Engine engine, SegmentPlayerRequest request, long duration) {
        this.engine = engine;
        this.request = request;
        this.duration = duration / 1000f;
    }

    @Override
    public PlayerResponse call() throws Exception {
        Buffer buffer = new Buffer();
        BufferTaskLoadCallback callback = new BufferTaskLoadCallback(buffer);
        // The callback fills the buffer, sets done and then notifies on it from the engine's side.
        engine.getSegment(new JsRequest(this.request, callback),duration);
        // wait needs the buffer's monitor, which is the same one the callback locks before notify.
        // done is checked first, so a result or error that came before this point is not waited
        // for.
        synchronized (buffer) {
            while (!callback.done) {
                buffer.wait();
            }
        }
        // An empty buffer means the web view load failed or wrote nothing.
        if (buffer.size() > 0) {
            return new WebViewSegmentPlayerResponse(buffer);
        }
        // Nothing arrived through the web view: fall back to loading from the CDN
        return runTaskCdn();
    }

    private PlayerResponse runTaskCdn() throws Exception {
        Objects.toString(request.getSegment().getSegmentUri());
        Request.Builder requestBuilder = new Request.Builder()
                .headers(Headers.of(request.getHeaders()))
                .url(request.getSegment().getSegmentUri().toString());
        Response response = OkCallback.execute(OkHttpProvider.getConnection().newCall(requestBuilder.build()));
        return new NativePlayerResponse(response);
    }
}
