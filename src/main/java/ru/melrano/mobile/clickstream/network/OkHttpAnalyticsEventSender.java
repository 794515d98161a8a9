/*
 * Sends analytics requests over OkHttp on one background thread and reports each outcome to a
 * single listener. sendToNetwork wraps the request in a SendEventToNetworkRunnable and queues it
 * on a single-thread executor, so requests go out one at a time in submission order. When a send
 * finishes, the runnable calls the shared forwarder, which passes the result to whatever listener
 * is registered at that moment.
 */
package ru.melrano.mobile.clickstream.network;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import valvovia.threading.SenderThreadFactory;

import okhttp3.OkHttpClient;

import ru.melrano.mobile.clickstream.network.parser.AnalyticsJacksonParser;
import ru.melrano.mobile.clickstream.utils.Preconditions;

public class OkHttpAnalyticsEventSender implements AnalyticsEventSender {

    private final OkHttpClient client;
    private final ExecutorService executor;
    private final AnalyticsJacksonParser parser;
    /**
     * One forwarder serves every request, so all results go through the same listener lookup.
     */
    private DefaultSenderCallback senderCallback = new EventSentForwarder();
    private AnalyticsEventSender.OnEventSentListener listener;

    public OkHttpAnalyticsEventSender(@NonNull OkHttpClient client, @NonNull AnalyticsJacksonParser parser) {
        this.client = Preconditions.checkNotNull(client);
        this.parser = Preconditions.checkNotNull(parser);
        executor = Executors.newSingleThreadExecutor(new SenderThreadFactory());
    }

    @Override
    public void onEventSent(@NonNull AnalyticsEventSender.OnEventSentListener listener) {
        // Replaces any earlier listener; only one is kept.
        this.listener = Preconditions.checkNotNull(listener);
    }

    @Override
    public void sendToNetwork(@NonNull SberbankAnalyticsRequest sberbankAnalyticsRequest) {
        executor.execute(new SendEventToNetworkRunnable(client, sberbankAnalyticsRequest, parser, this.senderCallback));
    }

    private final class EventSentForwarder implements DefaultSenderCallback {

        EventSentForwarder() {
        }

        @Override
        public final void onEventSentCallback(@NonNull SberbankAnalyticsNetworkResult result) {
            if (OkHttpAnalyticsEventSender.this.listener != null) {
                OkHttpAnalyticsEventSender.this.listener.eventSent(result);
            }

        }
    }
}
