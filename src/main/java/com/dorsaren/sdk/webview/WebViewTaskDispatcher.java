/*
 * Turns player requests into load tasks on an executor, choosing for each segment between the
 * WebView engine and a direct CDN download. Futures are cached in a results holder, so a repeated
 * request gets the earlier future instead of a new task. A buffer size, refreshed on each uncached
 * request from an optional getter, gates the WebView path. Playlist requests bypass the cache and
 * register their manifest with the engine.
 */
package com.dorsaren.sdk.webview;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dorsaren.sdk.Dispatcher;
import com.dorsaren.sdk.Engine;
import com.dorsaren.sdk.LoadingResultsHolder;
import com.dorsaren.sdk.StatsAggregator;
import com.dorsaren.sdk.configuration.Config;
import com.dorsaren.sdk.configuration.ConfigurationManager;
import com.dorsaren.sdk.dto.PlayerRequest;
import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.dto.PlaylistPlayerRequest;
import com.dorsaren.sdk.dto.SegmentPlayerRequest;
import com.dorsaren.sdk.dto.SimplePlayerRequest;
import com.dorsaren.sdk.interfaces.BufferSizeGetter;
import com.dorsaren.sdk.interfaces.SegmentAcceptor;
import com.dorsaren.sdk.loadtasks.CdnSegmentLoadTask;
import com.dorsaren.sdk.loadtasks.PlaylistDownloadTask;
import com.dorsaren.sdk.loadtasks.SimpleLoadTask;
import com.dorsaren.sdk.loadtasks.WebViewTaskLoad;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.PlaylistTracker;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class WebViewTaskDispatcher extends Dispatcher {

    /**
     * Posted to the getter's looper, so getBufferSize runs on that thread and writes the shared
     * field.
     */
    private static class BufferSizeRefresher implements Runnable
    {
        WebViewTaskDispatcher dispatcher;

        public BufferSizeRefresher(WebViewTaskDispatcher dispatcher)
        {
            this.dispatcher = dispatcher;
        }

        @Override
        public void run() {
            dispatcher.bufferSize = dispatcher.bufferSizeGetter.getBufferSize();
        }
    }


    /**
     * Volatile because the refresher writes it on the handler thread while execute reads it on the
     * caller's thread.
     */
    private volatile long bufferSize = 0;
    private final Engine engine;
    private final ConfigurationManager configManager;
    private final StatsAggregator statsAggregator;
    private BufferSizeGetter bufferSizeGetter;
    private Handler handler;
    private final LoadingResultsHolder resultsHolder;

    public WebViewTaskDispatcher(
            Engine engine,
            ConfigurationManager configManager,
            StatsAggregator statsAggregator,
            LoadingResultsHolder resultsHolder) {
        this.engine = engine;
        this.configManager = configManager;
        this.statsAggregator = statsAggregator;
        this.resultsHolder = resultsHolder;
    }

    @Override
    public Future<PlayerResponse> execute(PlayerRequest request) {
        Callable<PlayerResponse> task = null;


        Future<PlayerResponse> existingTask = this.resultsHolder
                .getResult(request);

        // A cached future, finished or not, is returned as it is, before any buffer refresh or
        // routing.
        if(existingTask != null){
            return existingTask;
        }

        Config config = configManager.getConfig();

        if (bufferSizeGetter != null) {
            // Without a handler the value is read in place. With a handler the refresh is posted
            // and runs later, so this request is routed on the size from an earlier refresh, or on
            // 0 for the first one.
            if (handler == null) {
                this.bufferSize = bufferSizeGetter.getBufferSize();
            } else {
                handler.post(new BufferSizeRefresher(this));
            }
        }

        if (request instanceof SimplePlayerRequest) {
            task = new SimpleLoadTask((SimplePlayerRequest) request);
        } else if (request instanceof SegmentPlayerRequest) {

            SegmentPlayerRequest segmentPlayerRequest = ((SegmentPlayerRequest) request);

            Segment segment = segmentPlayerRequest.getSegment();
            Uri uri = segment.getSegmentUri();

            boolean acceptSegment = segmentAcceptor != null && segmentAcceptor.acceptSegment(segment);

            // Both checks must pass for the WebView task. With a bypass of 3000 and a buffer of
            // 2500 the segment goes to the CDN, and a null config or acceptor also sends it there.
            boolean bufferSizeLimitAllowed = config != null && this.bufferSize >= config.getBypassBufferSizeMs();

            if (acceptSegment && bufferSizeLimitAllowed) {
                task = new WebViewTaskLoad(this.engine, segmentPlayerRequest, this.bufferSize);
            } else {
                task = new CdnSegmentLoadTask(segmentPlayerRequest, this.statsAggregator);
            }
        }

        // Stored under the request, so later execute calls with the same request find this future.
        Future<PlayerResponse> submitted = executor.submit(task);
        resultsHolder.putResult(request, submitted);
        return submitted;
    }

    @Override
    public Future<PlayerResponse> execute(PlaylistPlayerRequest request,
                                          PlaylistTracker tracker)
    {
        // Not cached, and the manifest is registered with the engine right after the download task
        // is queued.
        Callable<com.dorsaren.sdk.dto.PlayerResponse> task = new PlaylistDownloadTask(request, tracker);
        Future<com.dorsaren.sdk.dto.PlayerResponse> submitted = executor.submit(task);
        String uri = request.getUri().toString();
        engine.registerManifest(uri);
        return submitted;
    }

    @Override
    public void release() {
        executor.shutdown();
    }

    @Override
    public void setBufferSizeGetter(BufferSizeGetter bufferSizeGetter) {
        // Refreshes run on the getter's looper, or on the main looper when the getter supplies
        // none.
        this.bufferSizeGetter = bufferSizeGetter;
        Looper dispatcherLooper = bufferSizeGetter.looper();
        if (dispatcherLooper != null) {
            this.handler = new Handler(dispatcherLooper);
        } else {
            this.handler = new Handler(Looper.getMainLooper());
        }
    }
}
