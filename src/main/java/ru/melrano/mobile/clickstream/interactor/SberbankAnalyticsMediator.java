package ru.melrano.mobile.clickstream.interactor;

import androidx.annotation.NonNull;

import ru.melrano.mobile.clickstream.models.data.SberbankAnalyticsEvent;

/** Takes events in and sends the collected ones. */
public interface SberbankAnalyticsMediator {
    void retainEvent(@NonNull SberbankAnalyticsEvent event);

    void retainUsersDataEvent(@NonNull SberbankAnalyticsEvent event);

    void sendEntityToNetwork();
}
