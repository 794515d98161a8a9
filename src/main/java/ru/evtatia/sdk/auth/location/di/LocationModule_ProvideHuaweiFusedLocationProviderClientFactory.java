/*
 * Supplies the Huawei Mobile Services variant of FusedLocationProviderClient and has the same
 * shape as its Google counterpart. get() resolves a Context from the stored provider, and the
 * static helper asks LocationModule.INSTANCE to build the client, running it through
 * Preconditions.c before returning it.
 */
package ru.evtatia.sdk.auth.location.di;

import android.content.Context;

import com.huawei.hms.location.FusedLocationProviderClient;

import javax.inject.Provider;

import valvovia.preconditions.Preconditions;
import valvovia.factory.Factory;

public final class LocationModule_ProvideHuaweiFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
    private final Provider<Context> contextProvider;

    public LocationModule_ProvideHuaweiFusedLocationProviderClientFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static LocationModule_ProvideHuaweiFusedLocationProviderClientFactory create(Provider<Context> provider) {
        return new LocationModule_ProvideHuaweiFusedLocationProviderClientFactory(provider);
    }

    /**
     * Static so that callers already holding a Context can build the client without a factory
     * instance; nothing in this class caches the client, so each call goes back to the module.
     */
    public static FusedLocationProviderClient provideHuaweiFusedLocationProviderClient(Context context) {
        FusedLocationProviderClient client = LocationModule.INSTANCE.provideHuaweiFusedLocationProviderClient(context);
        Preconditions.c(client);
        return client;
    }

    @Override
    public FusedLocationProviderClient get() {
        return provideHuaweiFusedLocationProviderClient(this.contextProvider.get());
    }
}
