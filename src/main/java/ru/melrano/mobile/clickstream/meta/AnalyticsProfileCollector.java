/*
 * Forwards every profile map to its observable without comparing it with earlier values, so
 * repeated identical maps each cause a notification.
 */
package ru.melrano.mobile.clickstream.meta;

import androidx.annotation.NonNull;

import java.util.Map;

import ru.melrano.mobile.clickstream.models.data.reactive.SberbankAnalyticsObservable;

/**
 * Класс для передачи параметров, относящихся к данным о пользователе
 */

public class AnalyticsProfileCollector {
    protected SberbankAnalyticsObservable mMetaObservable = new SberbankAnalyticsObservable();

    public void update(@NonNull Map<String, String> map) {
        mMetaObservable.update(map);
    }
}
