/*
 * Supplies ContentParams to the dependency graph by gathering six dependencies from providers: a
 * PlayerCallbackHandler, a TrackChangeListener, a q.a, a p, a CaptionErrorLoadListener and a
 * CaptionsHttpDataSourceFactory. get fetches each one and passes them to the static
 * provideContentParams, which calls PlayerModule.provideContentParams and rejects a null result.
 * The constructor, create and the static helper all list the dependencies in one positional order
 * that matches the module method. Adding or reordering a dependency therefore means changing all
 * of them, and the get call, together.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import valvovia.Q2.p;
import valvovia.Q2.q;
import dagger.internal.Factory;

import tech.galvatix.player.internal.feature.caption.CaptionErrorLoadListener;
import tech.galvatix.player.internal.feature.caption.CaptionsHttpDataSourceFactory;
import tech.galvatix.player.internal.feature.playback.PlayerCallbackHandler;
import tech.galvatix.player.internal.feature.playback.content.ContentParams;
import tech.galvatix.player.internal.feature.playback.content.TrackChangeListener;

public final class PlayerModule_ProvideContentParamsFactory implements Factory<ContentParams> {
  private final PlayerModule module;

  private final Provider<PlayerCallbackHandler> handlerProvider;

  private final Provider<TrackChangeListener> listenerProvider;

  private final Provider<q.a> sourceFactoryProvider;

  private final Provider<p> dataSourceProvider;

  private final Provider<CaptionErrorLoadListener> captionListenerProvider;

  private final Provider<CaptionsHttpDataSourceFactory> captionFactoryProvider;

  /**
   * Only stores the six providers; nothing is resolved until get runs, so creating the factory
   * builds no dependency.
   */
  public PlayerModule_ProvideContentParamsFactory(PlayerModule module,
      Provider<PlayerCallbackHandler> handlerProvider,
      Provider<TrackChangeListener> listenerProvider,
      Provider<q.a> sourceFactoryProvider,
      Provider<p> dataSourceProvider,
      Provider<CaptionErrorLoadListener> captionListenerProvider,
      Provider<CaptionsHttpDataSourceFactory> captionFactoryProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
    this.listenerProvider = listenerProvider;
    this.sourceFactoryProvider = sourceFactoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.captionListenerProvider = captionListenerProvider;
    this.captionFactoryProvider = captionFactoryProvider;
  }

  @Override
  public ContentParams get() {
    // Each call asks all six providers afresh, left to right; if any of them throws, the later
    // providers are not called and no ContentParams is built.
    return provideContentParams(module, handlerProvider.get(), listenerProvider.get(), sourceFactoryProvider.get(), dataSourceProvider.get(), captionListenerProvider.get(), captionFactoryProvider.get());
  }

  public static PlayerModule_ProvideContentParamsFactory create(PlayerModule module,
      Provider<PlayerCallbackHandler> handlerProvider,
      Provider<TrackChangeListener> listenerProvider,
      Provider<q.a> sourceFactoryProvider,
      Provider<p> dataSourceProvider,
      Provider<CaptionErrorLoadListener> captionListenerProvider,
      Provider<CaptionsHttpDataSourceFactory> captionFactoryProvider) {
    return new PlayerModule_ProvideContentParamsFactory(module, handlerProvider, listenerProvider, sourceFactoryProvider, dataSourceProvider, captionListenerProvider, captionFactoryProvider);
  }

  /**
   * Being static, it can be called with values already in hand, without a factory instance or any
   * providers.
   */
  public static ContentParams provideContentParams(PlayerModule instance,
      PlayerCallbackHandler handler, TrackChangeListener listener,
      q.a sourceFactory, p dataSourceFactory,
      CaptionErrorLoadListener captionListener, CaptionsHttpDataSourceFactory captionFactory) {
    ContentParams params = instance.provideContentParams(handler, listener, sourceFactory, dataSourceFactory, captionListener, captionFactory);
    // null check on the instance returned by the module
    Preconditions.checkNotNullFromProvides(params);
    return params;
  }
}
