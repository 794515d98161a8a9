/*
 * Performs one blocking HTTP POST for a request and reports the outcome through a
 * DefaultSenderCallback. run() serializes the body to JSON in memory, builds an OkHttp request
 * with the URL and every stored header, executes it synchronously on the calling thread, records
 * whether the response was successful, and finally hands the result to the callback.
 */
package ru.melrano.mobile.clickstream.network;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;
import ru.melrano.mobile.clickstream.network.parser.AnalyticsJacksonParser;
import ru.melrano.mobile.clickstream.utils.Preconditions;

public class SendEventToNetworkRunnable implements Runnable {

    /**
     * Parsed once and reused for every body this class sends.
     */
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final AnalyticsJacksonParser parser;
    private final SberbankAnalyticsRequest request;
    private final DefaultSenderCallback callback;

    SendEventToNetworkRunnable(@NonNull OkHttpClient client, @NonNull SberbankAnalyticsRequest request, @NonNull AnalyticsJacksonParser parser, @NonNull DefaultSenderCallback callback) {
        this.client = Preconditions.checkNotNull(client);
        this.request = Preconditions.checkNotNull(request);
        this.parser = Preconditions.checkNotNull(parser);
        this.callback = Preconditions.checkNotNull(callback);
    }

    @Override
    public void run() {
        SberbankAnalyticsRequest request = this.request;

        // Starts as failed; only a response received below can set it to true.
        SberbankAnalyticsNetworkResult sberbankAnalyticsResult = new SberbankAnalyticsNetworkResult(request.getBody());
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        AnalyticsRequestBean requestBody = request.getBody();
        // The whole body is written into memory first, because RequestBody.create here takes a
        // byte array.
        parser.serialize(buffer, requestBody);
        RequestBody body = RequestBody.create(buffer.toByteArray(), JSON_MEDIA_TYPE);
        Request.Builder requestBuilder = new Request.Builder().url(request.getUrl()).post(body);
        Map<String, String> headers = request.getHeadersMap();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            requestBuilder.addHeader(header.getKey(), header.getValue());
        }
        Request requestObject = requestBuilder.build();
        // try-with-resources closes the response and releases the connection; isSuccessful is true
        // only for 2xx status codes, so 4xx and 5xx replies report failure.
        try (Response response = client.newCall(requestObject).execute()) {
            sberbankAnalyticsResult.setWasSuccessfulSent(response.isSuccessful());
        } catch (IOException e) {
            Log.e("AnalyticsAsyncTask", e.getMessage());
        }

        // Reached after both success and IOException, so the callback sees every attempt that got
        // past serialization.
        callback.onEventSentCallback(sberbankAnalyticsResult);
    }
}
