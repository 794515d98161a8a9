/*
 * Supplies a UmaExoPlayer to the dependency graph by collecting eleven dependencies from providers
 * and passing them to PlayerModule.provideExoPlayer. They are the Android Context, a CaptionParser
 * and a VideoTrackParser, values of types n and i, PlayerPreferences, a MediaSourceHelper, a
 * UmaExoPlayerListener, a ComponentEventManager, an EventManager and an ExoPlayerErrorCallback.
 * get resolves every provider on each call and routes through the static provideExoPlayer, which
 * invokes the module and rejects a null player. The constructor, create, the helper and the module
 * call all take the dependencies in one fixed positional order.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import valvovia.p3.n;
import valvovia.q3.i;

import tech.galvatix.player.internal.core.PlayerPreferences;
import tech.galvatix.player.internal.core.component.EventManager;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.caption.CaptionParser;
import tech.galvatix.player.internal.feature.playback.ExoPlayerErrorCallback;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayerListener;
import tech.galvatix.player.internal.feature.playback.content.MediaSourceHelper;
import tech.galvatix.player.internal.feature.playback.trackparser.VideoTrackParser;

public final class PlayerModule_ProvideExoPlayerFactory implements Factory<UmaExoPlayer> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CaptionParser> parserProvider;

  private final Provider<VideoTrackParser> videoTrackParserProvider;

  private final Provider<n> dependencyProvider;

  private final Provider<PlayerPreferences> preferencesProvider;

  private final Provider<MediaSourceHelper> mediaSourceHelperProvider;

  private final Provider<i> rendererFactoryProvider;

  private final Provider<UmaExoPlayerListener> listenerProvider;

  /**
   * ComponentEventManager and EventManager are distinct types, so the player takes both and
   * neither provider can stand in for the other.
   */
  private final Provider<ComponentEventManager> componentEventManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<ExoPlayerErrorCallback> errorCallbackProvider;

  /**
   * Only stores the providers; nothing is resolved until get, so building the factory creates no
   * player or dependency.
   */
  public PlayerModule_ProvideExoPlayerFactory(PlayerModule module,
      Provider<Context> contextProvider, Provider<CaptionParser> parserProvider,
      Provider<VideoTrackParser> videoTrackParserProvider,
      Provider<n> dependencyProvider, Provider<PlayerPreferences> preferencesProvider,
      Provider<MediaSourceHelper> mediaSourceHelperProvider,
      Provider<i> rendererFactoryProvider, Provider<UmaExoPlayerListener> listenerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<ExoPlayerErrorCallback> errorCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.parserProvider = parserProvider;
    this.videoTrackParserProvider = videoTrackParserProvider;
    this.dependencyProvider = dependencyProvider;
    this.preferencesProvider = preferencesProvider;
    this.mediaSourceHelperProvider = mediaSourceHelperProvider;
    this.rendererFactoryProvider = rendererFactoryProvider;
    this.listenerProvider = listenerProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.errorCallbackProvider = errorCallbackProvider;
  }

  @Override
  public UmaExoPlayer get() {
    // Asks all eleven providers left to right on every call, so any provider that does not reuse
    // its value builds a new one each time a player is requested; an exception from one provider
    // skips the rest and no player is built.
    return provideExoPlayer(module, contextProvider.get(), parserProvider.get(), videoTrackParserProvider.get(), dependencyProvider.get(), preferencesProvider.get(), mediaSourceHelperProvider.get(), rendererFactoryProvider.get(), listenerProvider.get(), componentEventManagerProvider.get(), eventManagerProvider.get(), errorCallbackProvider.get());
  }

  public static PlayerModule_ProvideExoPlayerFactory create(PlayerModule module,
      Provider<Context> contextProvider, Provider<CaptionParser> parserProvider,
      Provider<VideoTrackParser> videoTrackParserProvider,
      Provider<n> dependencyProvider, Provider<PlayerPreferences> preferencesProvider,
      Provider<MediaSourceHelper> mediaSourceHelperProvider,
      Provider<i> rendererFactoryProvider, Provider<UmaExoPlayerListener> listenerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<ExoPlayerErrorCallback> errorCallbackProvider) {
    return new PlayerModule_ProvideExoPlayerFactory(module, contextProvider, parserProvider, videoTrackParserProvider, dependencyProvider, preferencesProvider, mediaSourceHelperProvider, rendererFactoryProvider, listenerProvider, componentEventManagerProvider, eventManagerProvider, errorCallbackProvider);
  }

  /**
   * Static, so a caller that already holds the resolved values can build the player without the
   * factory or its providers; the argument order mirrors the module method exactly.
   */
  public static UmaExoPlayer provideExoPlayer(PlayerModule instance, Context context,
      CaptionParser parser, VideoTrackParser videoTrackParser, n dependency,
      PlayerPreferences preferences, MediaSourceHelper mediaSourceHelper, i rendererFactory,
      UmaExoPlayerListener listener, ComponentEventManager componentEventManager,
      EventManager eventManager, ExoPlayerErrorCallback errorCallback) {
    UmaExoPlayer player = instance.provideExoPlayer(context, parser, videoTrackParser, dependency, preferences, mediaSourceHelper, rendererFactory, listener, componentEventManager, eventManager, errorCallback);
    // null check on the instance returned by the module
    Preconditions.checkNotNullFromProvides(player);
    return player;
  }
}
