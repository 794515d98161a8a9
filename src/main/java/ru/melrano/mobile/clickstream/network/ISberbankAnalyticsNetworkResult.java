package ru.melrano.mobile.clickstream.network;

import androidx.annotation.NonNull;

import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;

/** A request bean and whether it was sent successfully. */
public interface ISberbankAnalyticsNetworkResult {
    @NonNull
    AnalyticsRequestBean getRequestBean();

    void setWasSuccessfulSent(boolean wasSuccessfulSent);

    boolean wasSuccessfulSent();
}
