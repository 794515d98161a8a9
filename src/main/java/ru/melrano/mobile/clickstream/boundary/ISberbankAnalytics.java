package ru.melrano.mobile.clickstream.boundary;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.melrano.mobile.clickstream.models.data.SberbankAnalyticsEvent;

/** The analytics as the app uses it: events in. */
public interface ISberbankAnalytics {
    void sendEvent(@NonNull SberbankAnalyticsEvent event);

    void sendUsersDataEvent(@NonNull SberbankAnalyticsEvent event);

    void sendEvent(@NonNull SberbankAnalyticsEvent event, @Nullable RequestReadyListener listener);
}
