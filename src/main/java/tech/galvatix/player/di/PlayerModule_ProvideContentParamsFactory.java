/*
 * Assembles ContentParams from six dependencies and passes them to
 * PlayerModule.provideContentParams: a PlayerCallbackHandler, a TrackChangeListener, an HTTP data
 * source factory, a default data source factory, the caption error listener and the caption HTTP
 * data source factory. Several of these come from sibling factories. The caption error listener
 * factory itself needs a parser, a track selector, preferences and an event manager. The two HTTP
 * factories are each built from a user-agent String. A single get can therefore trigger a chain of
 * module calls, depending on what the providers do. Nothing is stored between calls.
 */
package tech.galvatix.player.di;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.data.repository.PlayerCallbackHandler;
import tech.galvatix.player.common.domain.content.ContentParams;
import tech.galvatix.player.common.domain.content.TrackChangeListener;
import tech.galvatix.player.components.captions.CaptionErrorLoadListener;
import tech.galvatix.player.components.captions.CaptionsHttpDataSourceFactory;

@DaggerGenerated
public final class PlayerModule_ProvideContentParamsFactory implements Factory<ContentParams> {
  public final PlayerModule module;

  /**
   * Provider of the handler that ContentParams receives first. Its binding is not set in this
   * class.
   */
  public final Provider<PlayerCallbackHandler> callbackHandlerProvider;

  public final Provider<TrackChangeListener> trackListenerProvider;

  /**
   * Yields the HTTP data source factory that the DefaultHttpDataSource factory sibling builds from
   * a user agent.
   */
  public final Provider<DefaultHttpDataSource.Factory> httpDataSourceFactoryProvider;

  public final Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider;

  /**
   * Resolving this provider may in turn build a CaptionParser and fetch a DefaultTrackSelector,
   * PlayerPreferences and a ComponentEventManager.
   */
  public final Provider<CaptionErrorLoadListener> captionErrorLoadListenerProvider;

  public final Provider<CaptionsHttpDataSourceFactory> captionsHttpDataSourceFactoryProvider;

  /**
   * The seven references are stored as given and no provider is called, so construction is cheap
   * and cannot fail because of a dependency.
   */
  public PlayerModule_ProvideContentParamsFactory(PlayerModule module,
      Provider<PlayerCallbackHandler> callbackHandlerProvider,
      Provider<TrackChangeListener> trackListenerProvider,
      Provider<DefaultHttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider,
      Provider<CaptionErrorLoadListener> captionErrorLoadListenerProvider,
      Provider<CaptionsHttpDataSourceFactory> captionsHttpDataSourceFactoryProvider) {
    this.module = module;
    this.callbackHandlerProvider = callbackHandlerProvider;
    this.trackListenerProvider = trackListenerProvider;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
    this.defaultDataSourceFactoryProvider = defaultDataSourceFactoryProvider;
    this.captionErrorLoadListenerProvider = captionErrorLoadListenerProvider;
    this.captionsHttpDataSourceFactoryProvider = captionsHttpDataSourceFactoryProvider;
  }

  @Override
  public ContentParams get() {
    // The arguments are evaluated strictly left to right, from callback handler to caption HTTP
    // factory. A provider that throws stops the remaining providers and the module call. For
    // example, if the track listener provider fails, the HTTP, data source and caption providers
    // are never asked.
    return provideContentParams(module, callbackHandlerProvider.get(), trackListenerProvider.get(), httpDataSourceFactoryProvider.get(), defaultDataSourceFactoryProvider.get(), captionErrorLoadListenerProvider.get(), captionsHttpDataSourceFactoryProvider.get());
  }

  public static PlayerModule_ProvideContentParamsFactory create(PlayerModule module,
      Provider<PlayerCallbackHandler> callbackHandlerProvider,
      Provider<TrackChangeListener> trackListenerProvider,
      Provider<DefaultHttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider,
      Provider<CaptionErrorLoadListener> captionErrorLoadListenerProvider,
      Provider<CaptionsHttpDataSourceFactory> captionsHttpDataSourceFactoryProvider) {
    return new PlayerModule_ProvideContentParamsFactory(module, callbackHandlerProvider, trackListenerProvider, httpDataSourceFactoryProvider, defaultDataSourceFactoryProvider, captionErrorLoadListenerProvider, captionsHttpDataSourceFactoryProvider);
  }

  public static ContentParams provideContentParams(PlayerModule instance,
      PlayerCallbackHandler callbackHandler, TrackChangeListener trackListener,
      DefaultHttpDataSource.Factory httpDataSourceFactory, DefaultDataSourceFactory defaultDataSourceFactory,
      CaptionErrorLoadListener captionErrorLoadListener,
      CaptionsHttpDataSourceFactory captionsHttpDataSourceFactory) {
    // The module's ContentParams is returned unchanged unless it is null, in which case
    // NullPointerException is thrown. Callers can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideContentParams(callbackHandler, trackListener, httpDataSourceFactory, defaultDataSourceFactory, captionErrorLoadListener, captionsHttpDataSourceFactory));
  }
}
