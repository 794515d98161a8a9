package ru.melrano.mobile.clickstream.network;

import androidx.annotation.NonNull;

/** Told the outcome of one send. */
public interface DefaultSenderCallback {
    void onEventSentCallback(@NonNull SberbankAnalyticsNetworkResult result);
}
