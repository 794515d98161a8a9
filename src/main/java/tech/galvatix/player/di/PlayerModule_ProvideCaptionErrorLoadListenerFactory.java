/*
 * Builds a CaptionErrorLoadListener from four dependencies: a CaptionParser, a
 * DefaultTrackSelector, PlayerPreferences and a ComponentEventManager. It pulls each one from its
 * provider and hands them to PlayerModule.provideCaptionErrorLoadListener. CaptionParser is itself
 * built from a DefaultTrackSelector by the caption parser factory, so the listener and its parser
 * share a selector only if both are wired to the same track selector provider. Each get resolves
 * all four providers again and keeps no reference to the listener it returns.
 */
package tech.galvatix.player.di;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.domain.PlayerPreferences;
import tech.galvatix.player.components.captions.CaptionErrorLoadListener;
import tech.galvatix.player.components.captions.CaptionParser;
import tech.galvatix.player.components.controller.ComponentEventManager;

@DaggerGenerated
public final class PlayerModule_ProvideCaptionErrorLoadListenerFactory implements Factory<CaptionErrorLoadListener> {
  public final PlayerModule module;

  public final Provider<CaptionParser> captionParserProvider;

  public final Provider<DefaultTrackSelector> trackSelectorProvider;

  public final Provider<PlayerPreferences> playerPreferenceProvider;

  public final Provider<ComponentEventManager> componentEventManagerProvider;

  /**
   * The constructor only stores the providers and calls none of them, so building the factory
   * creates no dependencies. They are resolved lazily on get.
   */
  public PlayerModule_ProvideCaptionErrorLoadListenerFactory(PlayerModule module,
      Provider<CaptionParser> captionParserProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<PlayerPreferences> playerPreferenceProvider,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    this.module = module;
    this.captionParserProvider = captionParserProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.playerPreferenceProvider = playerPreferenceProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
  }

  @Override
  public CaptionErrorLoadListener get() {
    // Java evaluates arguments left to right, so the providers run in the order parser, selector,
    // preferences, event manager. If one of them throws, the later providers and the module method
    // are never reached.
    return provideCaptionErrorLoadListener(module, captionParserProvider.get(), trackSelectorProvider.get(), playerPreferenceProvider.get(), componentEventManagerProvider.get());
  }

  public static PlayerModule_ProvideCaptionErrorLoadListenerFactory create(
      PlayerModule module, Provider<CaptionParser> captionParserProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<PlayerPreferences> playerPreferenceProvider,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    return new PlayerModule_ProvideCaptionErrorLoadListenerFactory(module, captionParserProvider, trackSelectorProvider, playerPreferenceProvider, componentEventManagerProvider);
  }

  public static CaptionErrorLoadListener provideCaptionErrorLoadListener(PlayerModule instance,
      CaptionParser captionParser, DefaultTrackSelector trackSelector,
      PlayerPreferences playerPreference, ComponentEventManager componentEventManager) {
    // This static form lets a caller that already holds the four objects build the listener
    // without a factory instance. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCaptionErrorLoadListener(captionParser, trackSelector, playerPreference, componentEventManager));
  }
}
