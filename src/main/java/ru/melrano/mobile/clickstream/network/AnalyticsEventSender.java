package ru.melrano.mobile.clickstream.network;

import androidx.annotation.NonNull;

/** Sends requests to the network and reports each outcome to one listener. */
public interface AnalyticsEventSender {

    void onEventSent(@NonNull OnEventSentListener listener);

    void sendToNetwork(@NonNull SberbankAnalyticsRequest sberbankAnalyticsRequest);

    interface OnEventSentListener {
        void eventSent(@NonNull ISberbankAnalyticsNetworkResult result);
    }
}
