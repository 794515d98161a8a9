/*
 * Dagger factory that produces a value of type a by calling
 * TvComponentModule.provideLeanbackPlayerAdapter with a Context and an UmaExoPlayer taken from
 * their providers. The constructor and create only store references, and both providers are asked
 * again on every get call, so the module method runs once per call.
 */
package tech.galvatix.player.leanback.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import valvovia.h4.a;

import tech.galvatix.player.internal.feature.playback.UmaExoPlayer;

public final class TvComponentModule_ProvideLeanbackPlayerAdapterFactory implements Factory<a> {
    private final TvComponentModule module;
    private final Provider<Context> contextProvider;
    private final Provider<UmaExoPlayer> playerProvider;

    public TvComponentModule_ProvideLeanbackPlayerAdapterFactory(TvComponentModule module, Provider<Context> contextProvider, Provider<UmaExoPlayer> playerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.playerProvider = playerProvider;
    }

    @Override
    public a get() {
        return provideLeanbackPlayerAdapter(module, contextProvider.get(), playerProvider.get());
    }

    public static TvComponentModule_ProvideLeanbackPlayerAdapterFactory create(TvComponentModule module, Provider<Context> contextProvider, Provider<UmaExoPlayer> playerProvider) {
        return new TvComponentModule_ProvideLeanbackPlayerAdapterFactory(module, contextProvider, playerProvider);
    }

    public static a provideLeanbackPlayerAdapter(TvComponentModule instance, Context context, UmaExoPlayer player) {
        a adapter = instance.provideLeanbackPlayerAdapter(context, player);
        // The adapter passes through valvovia.Kl.a.c before it is returned; the static form lets
        // callers that already hold a Context and player skip the providers.
        valvovia.Kl.a.c(adapter);
        return adapter;
    }
}
