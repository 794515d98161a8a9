/*
 * Produces an ExoPlayerErrorCallback by handing an UmaProvider from its provider to
 * PlayerModule.provideExoPlayerErrorCallback. The resulting callback is one of the inputs that the
 * player factory draws on.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.data.repository.ExoPlayerErrorCallback;
import tech.galvatix.player.uma.UmaProvider;

@DaggerGenerated
public final class PlayerModule_ProvideExoPlayerErrorCallbackFactory implements Factory<ExoPlayerErrorCallback> {
  public final PlayerModule module;

  /**
   * Resolved on every get, so each callback receives whatever UmaProvider the provider returns at
   * that point.
   */
  public final Provider<UmaProvider> umaProvider;

  public PlayerModule_ProvideExoPlayerErrorCallbackFactory(PlayerModule module,
      Provider<UmaProvider> umaProvider) {
    this.module = module;
    this.umaProvider = umaProvider;
  }

  @Override
  public ExoPlayerErrorCallback get() {
    // Builds a new callback per call through the module. Nothing is cached here.
    return provideExoPlayerErrorCallback(module, umaProvider.get());
  }

  public static PlayerModule_ProvideExoPlayerErrorCallbackFactory create(PlayerModule module,
      Provider<UmaProvider> umaProvider) {
    return new PlayerModule_ProvideExoPlayerErrorCallbackFactory(module, umaProvider);
  }

  public static ExoPlayerErrorCallback provideExoPlayerErrorCallback(PlayerModule instance,
      UmaProvider umaProvider) {
    // A null callback from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExoPlayerErrorCallback(umaProvider));
  }
}
