/*
 * Builds the UmaExoPlayer, the widest assembly in this group, from ten dependencies passed to
 * PlayerModule.provideExoPlayer. Several come from sibling factories: the caption parser from a
 * track selector, the bandwidth meter from a Context, the error callback from an UmaProvider, and
 * the component event manager with no inputs. One get can therefore trigger many module calls.
 * Whether the player and its caption parser see the same DefaultTrackSelector or Context instance
 * depends on how the providers are wired, because this class only forwards what each provider
 * returns and stores nothing between calls.
 */
package tech.galvatix.player.di;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.data.repository.ExoPlayerErrorCallback;
import tech.galvatix.player.common.data.repository.UmaExoPlayer;
import tech.galvatix.player.common.data.repository.UmaExoPlayerListener;
import tech.galvatix.player.common.domain.PlayerPreferences;
import tech.galvatix.player.common.domain.content.MediaSourceHelper;
import tech.galvatix.player.common.domain.trackparser.VideoTrackParser;
import tech.galvatix.player.components.captions.CaptionParser;
import tech.galvatix.player.components.controller.ComponentEventManager;

@DaggerGenerated
public final class PlayerModule_ProvideExoPlayerFactory implements Factory<UmaExoPlayer> {
  public final PlayerModule module;

  /**
   * Supplies the Context used for the player. The bandwidth meter provider may draw on a Context
   * too.
   */
  public final Provider<Context> contextProvider;

  public final Provider<CaptionParser> captionParserProvider;

  public final Provider<VideoTrackParser> videoTrackParserProvider;

  /**
   * Track selector given to the player directly. The caption parser provider may obtain its own
   * selector through a separate provider.
   */
  public final Provider<DefaultTrackSelector> trackSelectorProvider;

  public final Provider<PlayerPreferences> playerPreferencesProvider;

  public final Provider<MediaSourceHelper> mediaSourceHelperProvider;

  /**
   * Bandwidth meter supplied by the meter factory, which requires a Context.
   */
  public final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  public final Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider;

  public final Provider<ComponentEventManager> componentEventManagerProvider;

  /**
   * Error callback built from an UmaProvider by its sibling factory.
   */
  public final Provider<ExoPlayerErrorCallback> exoPlayerErrorCallbackProvider;

  /**
   * Only the eleven references are saved and no provider is invoked, so constructing the factory
   * creates no player and cannot fail on a dependency.
   */
  public PlayerModule_ProvideExoPlayerFactory(PlayerModule module,
      Provider<Context> contextProvider, Provider<CaptionParser> captionParserProvider,
      Provider<VideoTrackParser> videoTrackParserProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<PlayerPreferences> playerPreferencesProvider,
      Provider<MediaSourceHelper> mediaSourceHelperProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
      Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<ExoPlayerErrorCallback> exoPlayerErrorCallbackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.captionParserProvider = captionParserProvider;
    this.videoTrackParserProvider = videoTrackParserProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.playerPreferencesProvider = playerPreferencesProvider;
    this.mediaSourceHelperProvider = mediaSourceHelperProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
    this.umaExoPlayerListenerProvider = umaExoPlayerListenerProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.exoPlayerErrorCallbackProvider = exoPlayerErrorCallbackProvider;
  }

  @Override
  public UmaExoPlayer get() {
    // The ten providers are called left to right, from Context through the error callback, before
    // the module runs. If, for instance, the bandwidth meter provider throws, the listener, event
    // manager and error callback providers are never reached and no player is created. Each call
    // asks every provider again.
    return provideExoPlayer(module, contextProvider.get(), captionParserProvider.get(), videoTrackParserProvider.get(), trackSelectorProvider.get(), playerPreferencesProvider.get(), mediaSourceHelperProvider.get(), bandwidthMeterProvider.get(), umaExoPlayerListenerProvider.get(), componentEventManagerProvider.get(), exoPlayerErrorCallbackProvider.get());
  }

  public static PlayerModule_ProvideExoPlayerFactory create(PlayerModule module,
      Provider<Context> contextProvider, Provider<CaptionParser> captionParserProvider,
      Provider<VideoTrackParser> videoTrackParserProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<PlayerPreferences> playerPreferencesProvider,
      Provider<MediaSourceHelper> mediaSourceHelperProvider,
      Provider<DefaultBandwidthMeter> bandwidthMeterProvider,
      Provider<UmaExoPlayerListener> umaExoPlayerListenerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<ExoPlayerErrorCallback> exoPlayerErrorCallbackProvider) {
    return new PlayerModule_ProvideExoPlayerFactory(module, contextProvider, captionParserProvider, videoTrackParserProvider, trackSelectorProvider, playerPreferencesProvider, mediaSourceHelperProvider, bandwidthMeterProvider, umaExoPlayerListenerProvider, componentEventManagerProvider, exoPlayerErrorCallbackProvider);
  }

  /**
   * Static entry for callers that already hold all ten objects, with no provider indirection. The
   * argument order must match the module method's signature exactly.
   */
  public static UmaExoPlayer provideExoPlayer(PlayerModule instance, Context context,
      CaptionParser captionParser, VideoTrackParser videoTrackParser,
      DefaultTrackSelector trackSelector, PlayerPreferences playerPreferences,
      MediaSourceHelper mediaSourceHelper, DefaultBandwidthMeter bandwidthMeter,
      UmaExoPlayerListener umaExoPlayerListener, ComponentEventManager componentEventManager,
      ExoPlayerErrorCallback exoPlayerErrorCallback) {
    // The player is returned as the module built it. A null result throws NullPointerException
    // instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideExoPlayer(context, captionParser, videoTrackParser, trackSelector, playerPreferences, mediaSourceHelper, bandwidthMeter, umaExoPlayerListener, componentEventManager, exoPlayerErrorCallback));
  }
}
