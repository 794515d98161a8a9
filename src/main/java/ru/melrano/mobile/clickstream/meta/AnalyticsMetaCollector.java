/*
 * Keeps the last value seen for each meta key and notifies its observable only when an update adds
 * a key or changes a stored value. The notification carries the whole incoming map, unchanged
 * entries included. Repeated identical updates cause no notification.
 */
package ru.melrano.mobile.clickstream.meta;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ru.melrano.mobile.clickstream.models.data.reactive.SberbankAnalyticsObservable;

/**
 * Класс для хранения параметров, относящихся к данным о сессии
 */

public class AnalyticsMetaCollector {
    protected SberbankAnalyticsObservable mMetaObservable = new SberbankAnalyticsObservable();

    private final HashMap metaMap = new HashMap<>();

    public void update(@NonNull Map<String, String> map) {
        Set<Map.Entry<String, String>> set = map.entrySet();
        boolean anyChange = false;
        HashMap hashMap = metaMap;
        for (Map.Entry<String, String> set1 : set) {
            if (!hashMap.containsKey(set1.getKey())) {
                hashMap.put(set1.getKey(), set1.getValue());
                anyChange = true;
                continue;
            }

            // equals is called on the incoming value, so the value for a key that is already
            // stored must not be null.
            if (!set1.getValue().equals(hashMap.get(set1.getKey()))) {
                hashMap.put(set1.getKey(), set1.getValue());
                anyChange = true;
            }
        }
        if (anyChange) {
            // The subscribers get the caller's map, not the accumulated metaMap.
            mMetaObservable.update(map);
        }
    }
}
