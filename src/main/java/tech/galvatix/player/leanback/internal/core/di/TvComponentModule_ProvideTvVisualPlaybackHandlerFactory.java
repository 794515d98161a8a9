/*
 * Dagger factory that gets a VisualPlaybackHandler from
 * TvComponentModule.provideTvVisualPlaybackHandler using an UmaExoPlayer from its provider. The
 * player is requested again on every get, the module method runs once per call, and a null result
 * is rejected before it is returned.
 */
package tech.galvatix.player.leanback.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.feature.controls.VisualPlaybackHandler;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer;

public final class TvComponentModule_ProvideTvVisualPlaybackHandlerFactory implements Factory<VisualPlaybackHandler> {
    private final TvComponentModule module;
    private final Provider<UmaExoPlayer> playerProvider;

    public TvComponentModule_ProvideTvVisualPlaybackHandlerFactory(TvComponentModule module, Provider<UmaExoPlayer> playerProvider) {
        this.module = module;
        this.playerProvider = playerProvider;
    }

    @Override
    public VisualPlaybackHandler get() {
        return provideTvVisualPlaybackHandler(module, playerProvider.get());
    }

    public static TvComponentModule_ProvideTvVisualPlaybackHandlerFactory create(TvComponentModule module, Provider<UmaExoPlayer> playerProvider) {
        return new TvComponentModule_ProvideTvVisualPlaybackHandlerFactory(module, playerProvider);
    }

    public static VisualPlaybackHandler provideTvVisualPlaybackHandler(TvComponentModule instance, UmaExoPlayer player) {
        VisualPlaybackHandler handler = instance.provideTvVisualPlaybackHandler(player);
        // checkNotNullFromProvides throws a NullPointerException if the module returned null, so
        // the failure appears at injection rather than at first use of the handler.
        Preconditions.checkNotNullFromProvides(handler);
        return handler;
    }
}
