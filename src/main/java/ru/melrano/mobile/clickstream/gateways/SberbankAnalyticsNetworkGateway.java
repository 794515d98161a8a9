package ru.melrano.mobile.clickstream.gateways;

import androidx.annotation.NonNull;

import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;
import ru.melrano.mobile.clickstream.network.callbacks.OnEventsSendedCallback;

/** Sends request beans and reports each outcome to the callback set. */
public interface SberbankAnalyticsNetworkGateway {
    void sendEventToNetwork(@NonNull AnalyticsRequestBean eventData);

    void setEventsSendedCallback(OnEventsSendedCallback callback);
}
