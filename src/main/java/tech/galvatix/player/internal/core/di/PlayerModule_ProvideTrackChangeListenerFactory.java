/*
 * Supplies a TrackChangeListener by combining an UmaExoPlayerListener and an UmaPlayerVisitorInput
 * through PlayerModule.provideTrackChangeListener. Both come from providers that are read on each
 * get(). As a result, every call asks for a listener and an input again, unless the providers
 * themselves reuse instances.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayerListener;
import tech.galvatix.player.internal.feature.playback.content.TrackChangeListener;

public final class PlayerModule_ProvideTrackChangeListenerFactory implements Factory<TrackChangeListener> {
  private final PlayerModule module;

  private final Provider<UmaExoPlayerListener> listenerProvider;

  private final Provider<UmaPlayerVisitorInput> inputProvider;

  public PlayerModule_ProvideTrackChangeListenerFactory(PlayerModule module,
      Provider<UmaExoPlayerListener> listenerProvider,
      Provider<UmaPlayerVisitorInput> inputProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
    this.inputProvider = inputProvider;
  }

  public static PlayerModule_ProvideTrackChangeListenerFactory create(PlayerModule module,
      Provider<UmaExoPlayerListener> listenerProvider,
      Provider<UmaPlayerVisitorInput> inputProvider) {
    return new PlayerModule_ProvideTrackChangeListenerFactory(module, listenerProvider, inputProvider);
  }

  public static TrackChangeListener provideTrackChangeListener(PlayerModule instance,
      UmaExoPlayerListener listener, UmaPlayerVisitorInput input) {
    // The module receives the listener and the input already built; in get() the listener is
    // resolved before the input, following argument order.
    TrackChangeListener trackChangeListener = instance.provideTrackChangeListener(listener, input);
    // Rejecting a null here makes a missing listener fail when it is injected, not later at the
    // point where the listener is used.
    Preconditions.checkNotNullFromProvides(trackChangeListener);
    return trackChangeListener;
  }

  @Override
  public TrackChangeListener get() {
    return provideTrackChangeListener(module, listenerProvider.get(), inputProvider.get());
  }
}
