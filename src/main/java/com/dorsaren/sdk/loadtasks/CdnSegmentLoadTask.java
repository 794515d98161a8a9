/*
 * Fetches one segment directly from its URI with a GET through the shared OkHttp client. It
 * records a SegmentLoadStat of size and elapsed time with the StatsAggregator, then returns the
 * live response wrapped as a NativePlayerResponse. As a Callable, it can be submitted to an
 * executor.
 */
package com.dorsaren.sdk.loadtasks;

import com.dynatrace.android.callback.OkCallback;
import com.dorsaren.sdk.StatsAggregator;
import com.dorsaren.sdk.dto.NativePlayerResponse;
import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.dto.SegmentPlayerRequest;
import com.dorsaren.sdk.model.SegmentLoadStat;
import com.dorsaren.sdk.network.OkHttpProvider;

import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public class CdnSegmentLoadTask implements Callable<PlayerResponse> {

    private final SegmentPlayerRequest request;

    private final StatsAggregator aggregator;

    public CdnSegmentLoadTask(SegmentPlayerRequest request, StatsAggregator aggregator) {
        this.request = request;
        this.aggregator = aggregator;
    }

    @Override
    public PlayerResponse call() throws Exception {
        Request.Builder requestBuilder = new Request.Builder()
                .headers(Headers.of(request.getHeaders()));
        String segmentUri = request.getSegment().getSegmentUri().toString();
        requestBuilder.get().url(segmentUri);
        // The time around execute covers the call up to the returned response. The body is only
        // read later, when the caller consumes the stream.
        long start = System.currentTimeMillis();
        Response response = OkCallback.execute(OkHttpProvider.getConnection().newCall(requestBuilder.build()));
        // contentLength is -1 when the server sends no length, and that -1 then goes into the stat
        // as the size.
        long size = response.body() != null ? response.body().contentLength() : 0;
        SegmentLoadStat segmentLoadStat = new SegmentLoadStat(segmentUri, size, System.currentTimeMillis() - start);
        aggregator.addStat(segmentLoadStat);
        return new NativePlayerResponse(response);
    }
}
