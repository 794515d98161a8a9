package ru.melrano.mobile.clickstream.network.callbacks;

import androidx.annotation.NonNull;

import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;

/** Told whether a request bean reached the server. */
public interface OnEventsSendedCallback {
    void onEventsSendedSuccess(@NonNull AnalyticsRequestBean requestBean);

    void onEventsSendedFailure(@NonNull AnalyticsRequestBean requestBean);
}
