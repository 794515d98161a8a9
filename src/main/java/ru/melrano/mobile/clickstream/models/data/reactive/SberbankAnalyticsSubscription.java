package ru.melrano.mobile.clickstream.models.data.reactive;

/** A subscription to an observable; ending it stops further updates to its callback. */
public interface SberbankAnalyticsSubscription {
    void unsubscribe();
}
