/*
 * Turns collector notifications into the gateway's two callbacks. Each collector's observable
 * feeds a private observable, and that observable calls whichever callback is set at the moment it
 * is notified. Notifications that arrive before a callback is set are dropped, because the null
 * check skips them. Meta and profile follow separate paths, each with its own callback field.
 */
package ru.melrano.mobile.clickstream.meta;

import androidx.annotation.NonNull;

import ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsMetaAndProfileGateway;
import ru.melrano.mobile.clickstream.meta.callbacks.OnMetaOrProfileChangedCallback;
import ru.melrano.mobile.clickstream.models.data.reactive.SberbankAnalyticsObservable;
import ru.melrano.mobile.clickstream.utils.Preconditions;

/**
 * Основной пример имплементации шлюза модулей ядра и профиля для интеропа c инструментом аналитики
 */
public class SberbankAnalyticsMetaAndProfileGatewayImpl implements
        SberbankAnalyticsMetaAndProfileGateway {

    private OnMetaOrProfileChangedCallback metaCallback;
    private OnMetaOrProfileChangedCallback profileCallback;

    public SberbankAnalyticsMetaAndProfileGatewayImpl(
            @NonNull AnalyticsMetaCollector meta,
            @NonNull AnalyticsProfileCollector profile
    ) {
        SberbankAnalyticsObservable metaObservable = new SberbankAnalyticsObservable();
        SberbankAnalyticsObservable profileObservable = new SberbankAnalyticsObservable();

        Preconditions.checkNotNull(meta).mMetaObservable.subscribe(metaObservable::update);
        Preconditions.checkNotNull(profile).mMetaObservable.subscribe(profileObservable::update);

        metaObservable.subscribe(
                stringStringMap -> {
                    // The field is read once into a local, so the null check and the call use the
                    // same callback even if the setter runs in between.
                    OnMetaOrProfileChangedCallback callback = this.metaCallback;
                    if (callback != null) {
                        callback.mapChanged(stringStringMap);
                    }
                }
        );

        profileObservable.subscribe(
                stringStringMap -> {
                    OnMetaOrProfileChangedCallback callback = this.profileCallback;
                    if (callback != null) {
                        callback.mapChanged(stringStringMap);
                    }
                }
        );
    }

    @Override
    public void setOnMetaChangingCallback(@NonNull OnMetaOrProfileChangedCallback callback) {
        // Each setter replaces the previous callback, so only one meta listener and one profile
        // listener are served.
        this.metaCallback = Preconditions.checkNotNull(callback);
    }

    @Override
    public void setOnProfileChangingCallback(@NonNull OnMetaOrProfileChangedCallback callback) {
        this.profileCallback = Preconditions.checkNotNull(callback);
    }
}
