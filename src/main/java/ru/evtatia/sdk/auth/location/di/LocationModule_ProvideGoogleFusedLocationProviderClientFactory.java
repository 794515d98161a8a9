/*
 * Supplies a Google Play services FusedLocationProviderClient to the dependency graph. On each
 * call, get() pulls a Context from the injected provider and hands it to the static helper. The
 * helper delegates creation to the shared LocationModule INSTANCE and passes the result through
 * Preconditions.c before returning it.
 */
package ru.evtatia.sdk.auth.location.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import javax.inject.Provider;

import valvovia.preconditions.Preconditions;
import valvovia.factory.Factory;

public final class LocationModule_ProvideGoogleFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
    /**
     * Read on every get(), so each client is built from whatever Context the provider yields at
     * that moment.
     */
    private final Provider<Context> contextProvider;

    public LocationModule_ProvideGoogleFusedLocationProviderClientFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static LocationModule_ProvideGoogleFusedLocationProviderClientFactory create(Provider<Context> provider) {
        return new LocationModule_ProvideGoogleFusedLocationProviderClientFactory(provider);
    }

    public static FusedLocationProviderClient provideGoogleFusedLocationProviderClient(Context context) {
        FusedLocationProviderClient client = LocationModule.INSTANCE.provideGoogleFusedLocationProviderClient(context);
        Preconditions.c(client);
        return client;
    }

    @Override
    public FusedLocationProviderClient get() {
        return provideGoogleFusedLocationProviderClient(this.contextProvider.get());
    }
}
