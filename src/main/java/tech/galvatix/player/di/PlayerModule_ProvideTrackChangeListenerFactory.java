/*
 * Supplies a TrackChangeListener built by PlayerModule.provideTrackChangeListener from an
 * UmaExoPlayerListener and a visitor typed as UmaPlayerVisitorInput. Both providers are stored at
 * construction. They are resolved only inside get(), listener first, on every call.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.data.repository.UmaExoPlayerListener;
import tech.galvatix.player.common.domain.content.TrackChangeListener;
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorInput;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerModule_ProvideTrackChangeListenerFactory implements Factory<TrackChangeListener> {
  public final PlayerModule module;

  public final Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider;

  // The module method receives the visitor only through its UmaPlayerVisitorInput type, so it can
  // use only what that type exposes.
  public final Provider<UmaPlayerVisitorInput> visitorProvider;

  public PlayerModule_ProvideTrackChangeListenerFactory(PlayerModule module,
      Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider,
      Provider<UmaPlayerVisitorInput> visitorProvider) {
    this.module = module;
    this.umaExoPlayerListenerProvider = umaExoPlayerListenerProvider;
    this.visitorProvider = visitorProvider;
  }

  @Override
  public TrackChangeListener get() {
    // No caching: two get() calls resolve both providers twice and call the module twice.
    return provideTrackChangeListener(module, umaExoPlayerListenerProvider.get(), visitorProvider.get());
  }

  public static PlayerModule_ProvideTrackChangeListenerFactory create(PlayerModule module,
      Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider,
      Provider<UmaPlayerVisitorInput> visitorProvider) {
    // Same as the constructor; no argument is checked for null.
    return new PlayerModule_ProvideTrackChangeListenerFactory(module, umaExoPlayerListenerProvider, visitorProvider);
  }

  public static TrackChangeListener provideTrackChangeListener(PlayerModule instance,
      UmaExoPlayerListener umaExoPlayerListener, UmaPlayerVisitorInput visitor) {
    // A null listener from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackChangeListener(umaExoPlayerListener, visitor));
  }
}
