/*
 * Holds a map of string values and pushes each new map to every registered callback. subscribe
 * adds a callback and returns a subscription object built from this observable and that callback,
 * and removeCallback takes a callback out again. update replaces the stored map first and then
 * notifies synchronously on the calling thread, in registration order.
 */
package ru.melrano.mobile.clickstream.models.data.reactive;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Map;

import valvovia.subscription.SubmitListRunnable;

import ru.melrano.mobile.clickstream.utils.Preconditions;

public class SberbankAnalyticsObservable {

    private final ArrayList<SberbankAnalyticsObservableSubscribeCallback<Map<String, String>>> callbacks;
    private Map<String, String> value;

    public SberbankAnalyticsObservable() {
        this(null);
    }

    public SberbankAnalyticsObservable(@Nullable Map<String, String> value) {
        this.value = value;
        this.callbacks = new ArrayList<>();
    }

    /**
     * Removes only the first matching entry, so a callback subscribed twice stays registered once.
     */
    public static void removeCallback(SberbankAnalyticsObservable observable, SberbankAnalyticsObservableSubscribeCallback callback) {
        observable.callbacks.remove(callback);
    }

    public Map<String, String> getValue() {
        return this.value;
    }

    public SberbankAnalyticsSubscription subscribe(SberbankAnalyticsObservableSubscribeCallback<Map<String, String>> callback) {
        this.callbacks.add(Preconditions.checkNotNull(callback));
        return new SubmitListRunnable(this, callback);
    }

    public void update(Map<String, String> value) {
        this.value = value;
        for (SberbankAnalyticsObservableSubscribeCallback<Map<String, String>> observer : this.callbacks) {
            observer.onValueChanged(value);
        }
    }
}
