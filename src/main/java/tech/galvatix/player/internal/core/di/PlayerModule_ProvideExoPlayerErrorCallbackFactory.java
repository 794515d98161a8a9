/*
 * Supplies an ExoPlayerErrorCallback to the dependency graph by passing a UmaProvider, obtained
 * from its provider, to PlayerModule.provideExoPlayerErrorCallback. get fetches the UmaProvider on
 * each call and delegates to the static helper, which calls the module and rejects a null
 * callback; create is a static shortcut for the constructor.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.feature.content.uma.UmaProvider;
import tech.galvatix.player.internal.feature.playback.ExoPlayerErrorCallback;

public final class PlayerModule_ProvideExoPlayerErrorCallbackFactory implements Factory<ExoPlayerErrorCallback> {
  private final PlayerModule module;

  /**
   * Queried on each get call, so each callback receives whatever UmaProvider the graph supplies at
   * that moment, not one fixed when the factory was built.
   */
  private final Provider<UmaProvider> umaSourceProvider;

  public PlayerModule_ProvideExoPlayerErrorCallbackFactory(PlayerModule module,
      Provider<UmaProvider> umaSourceProvider) {
    this.module = module;
    this.umaSourceProvider = umaSourceProvider;
  }

  @Override
  public ExoPlayerErrorCallback get() {
    return provideExoPlayerErrorCallback(module, umaSourceProvider.get());
  }

  public static PlayerModule_ProvideExoPlayerErrorCallbackFactory create(PlayerModule module,
      Provider<UmaProvider> umaSourceProvider) {
    return new PlayerModule_ProvideExoPlayerErrorCallbackFactory(module, umaSourceProvider);
  }

  public static ExoPlayerErrorCallback provideExoPlayerErrorCallback(PlayerModule instance,
      UmaProvider umaSource) {
    ExoPlayerErrorCallback callback = instance.provideExoPlayerErrorCallback(umaSource);
    // null check on the instance returned by the module
    Preconditions.checkNotNullFromProvides(callback);
    return callback;
  }
}
