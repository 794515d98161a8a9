/*
 * Bridges event beans to the sender: each bean is wrapped in a request for the configured URL and
 * queued, and outcomes come back through the listener registered with the sender in the
 * constructor. That listener splits results into success and failure calls on the current
 * OnEventsSendedCallback, which can be set or replaced at any time through
 * setEventsSendedCallback.
 */
package ru.melrano.mobile.clickstream.network;

import androidx.annotation.NonNull;

import java.util.Objects;

import ru.melrano.mobile.clickstream.configuration.SberbankAnalyticsConfigurator;
import ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsNetworkGateway;
import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;
import ru.melrano.mobile.clickstream.network.callbacks.OnEventsSendedCallback;
import ru.melrano.mobile.clickstream.utils.Preconditions;

public class SberbankAnalyticsNetworkGatewayImpl implements SberbankAnalyticsNetworkGateway {

    /**
     * Получатель ответов отправки запросов
     */
    private OnEventsSendedCallback eventsCallback;

    private final AnalyticsEventSender sender;
    private String url;

    /**
     * @param configurator конфигуратор
     */
    public SberbankAnalyticsNetworkGatewayImpl(@NonNull SberbankAnalyticsConfigurator configurator) {
        // The sender and URL are read once here and stored, so every later request uses these two
        // values.
        this.sender = Preconditions.checkNotNull(configurator.senderGetter());
        this.url = Preconditions.checkNotNull(configurator.ulrGetter());

        // With OkHttpAnalyticsEventSender, which keeps one listener, this replaces any earlier
        // one; the lambda then runs on that sender's worker thread.
        sender.onEventSent(result -> {
            Objects.toString(Thread.currentThread());
            // With no callback set, results are discarded rather than kept for later.
            if (eventsCallback != null) {
                AnalyticsRequestBean eventData = result.getRequestBean();

                if (result.wasSuccessfulSent()) {
                    eventsCallback.onEventsSendedSuccess(eventData);
                } else {
                    eventsCallback.onEventsSendedFailure(eventData);
                }
            }
        });
    }

    @Override
    public void sendEventToNetwork(@NonNull AnalyticsRequestBean eventData) {
        // Only the builder's default Content-Type header goes with the request; no extra headers
        // are added here.
        SberbankAnalyticsRequest request = new SberbankAnalyticsRequest.Builder(url)
                .setBody(eventData)
                .build();

        this.sender.sendToNetwork(request);
    }

    @Override
    public void setEventsSendedCallback(OnEventsSendedCallback callback) {
        this.eventsCallback = callback;
    }
}
