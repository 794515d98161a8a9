package ru.melrano.mobile.clickstream.gateways;

import androidx.annotation.NonNull;

import ru.melrano.mobile.clickstream.meta.callbacks.OnMetaOrProfileChangedCallback;

/** Reports changes of the meta and of the profile maps, each to its own callback. */
public interface SberbankAnalyticsMetaAndProfileGateway {
    void setOnMetaChangingCallback(@NonNull OnMetaOrProfileChangedCallback callback);

    void setOnProfileChangingCallback(@NonNull OnMetaOrProfileChangedCallback callback);
}
