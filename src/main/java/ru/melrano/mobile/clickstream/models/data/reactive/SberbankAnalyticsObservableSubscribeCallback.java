package ru.melrano.mobile.clickstream.models.data.reactive;

/** Told each new value of the observable it subscribed to. */
public interface SberbankAnalyticsObservableSubscribeCallback<T> {
    void onValueChanged(T value);
}
