package ru.melrano.mobile.clickstream.models.data.callbacks;

import androidx.annotation.Nullable;

import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;

/** Told when a chunk of events, new or restored from the database, is ready to be sent. */
public interface ReadyToSendToNetworkCallback {
    void readyToSend(@Nullable AnalyticsRequestBean requestBean);

    void readyToSendStoredBean(@Nullable AnalyticsRequestBean requestBean);
}
