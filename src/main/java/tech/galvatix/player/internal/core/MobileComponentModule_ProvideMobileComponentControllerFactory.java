/*
 * Dagger factory that assembles a MobileComponentController through
 * MobileComponentModule.provideMobileComponentController. It holds one provider for each of the
 * fifteen inputs. Thirteen of these are resolved on every get call. The advertisement manager and
 * advert view presenter are instead wrapped in Lazy, so the module receives handles it can resolve
 * later. The static method takes already resolved values and Lazy handles, and a null result from
 * the module is rejected.
 */
package tech.galvatix.player.internal.core;

import android.content.Context;
import android.view.ViewGroup;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.component.EventManager;
import tech.galvatix.player.internal.core.component.MobileComponentController;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager;
import tech.galvatix.player.internal.feature.ads.core.presenter.AdvertViewPresenter;
import tech.galvatix.player.internal.feature.controls.MobileVisualPlaybackHandler;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer;
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerComponent;
import tech.galvatix.player.internal.feature.statistics.StatisticHolder;
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder;
import tech.galvatix.player.pub.view.AdvertPlayerController;

/**
 * Singleton is recorded only as metadata. get itself rebuilds the controller on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("tech.galvatix.player.internal.core.di.UndefinedContext")
@DaggerGenerated
public final class MobileComponentModule_ProvideMobileComponentControllerFactory implements Factory<MobileComponentController> {
  private final MobileComponentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<UmaExoPlayer> exoPlayerProvider;

  /**
   * Supplies the argument that the static method and module call playerContainer.
   */
  private final Provider<ViewGroup> viewGroupProvider;

  private final Provider<StatisticHolder> statisticHolderProvider;

  private final Provider<PlayerPreferences> playerPreferencesProvider;

  private final Provider<UmaPlayerController> playerControllerProvider;

  private final Provider<AdvertPlayerController> advertPlayerControllerProvider;

  /**
   * Stored as a plain Provider and turned into a Lazy only in get. The module therefore never
   * makes the manager unless it calls get on the handle.
   */
  private final Provider<AdvertisementManager> advertisementManagerProvider;

  private final Provider<PlaybackParamsHolder> playbackParamsHolderProvider;

  /**
   * Its value is passed on as the errorLogger parameter.
   */
  private final Provider<ErrorLoggerComponent> errorLoggerProvider;

  private final Provider<MobileVisualPlaybackHandler> visualPlaybackHandlerProvider;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  /**
   * Like the advertisement manager, this provider reaches the module only through a Lazy created
   * in get.
   */
  private final Provider<AdvertViewPresenter> advertViewPresenterProvider;

  public MobileComponentModule_ProvideMobileComponentControllerFactory(
      MobileComponentModule module, Provider<Context> contextProvider,
      Provider<EventManager> eventManagerProvider, Provider<UmaExoPlayer> exoPlayerProvider,
      Provider<ViewGroup> viewGroupProvider, Provider<StatisticHolder> statisticHolderProvider,
      Provider<PlayerPreferences> playerPreferencesProvider,
      Provider<UmaPlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<AdvertisementManager> advertisementManagerProvider,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider,
      Provider<ErrorLoggerComponent> errorLoggerProvider,
      Provider<MobileVisualPlaybackHandler> visualPlaybackHandlerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<AdvertViewPresenter> advertViewPresenterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.viewGroupProvider = viewGroupProvider;
    this.statisticHolderProvider = statisticHolderProvider;
    this.playerPreferencesProvider = playerPreferencesProvider;
    this.playerControllerProvider = playerControllerProvider;
    this.advertPlayerControllerProvider = advertPlayerControllerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
    this.playbackParamsHolderProvider = playbackParamsHolderProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.visualPlaybackHandlerProvider = visualPlaybackHandlerProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.advertViewPresenterProvider = advertViewPresenterProvider;
  }

  public static MobileComponentModule_ProvideMobileComponentControllerFactory create(
      MobileComponentModule module, Provider<Context> contextProvider,
      Provider<EventManager> eventManagerProvider, Provider<UmaExoPlayer> exoPlayerProvider,
      Provider<ViewGroup> viewGroupProvider, Provider<StatisticHolder> statisticHolderProvider,
      Provider<PlayerPreferences> playerPreferencesProvider,
      Provider<UmaPlayerController> playerControllerProvider,
      Provider<AdvertPlayerController> advertPlayerControllerProvider,
      Provider<AdvertisementManager> advertisementManagerProvider,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider,
      Provider<ErrorLoggerComponent> errorLoggerProvider,
      Provider<MobileVisualPlaybackHandler> visualPlaybackHandlerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<AdvertViewPresenter> advertViewPresenterProvider) {
    return new MobileComponentModule_ProvideMobileComponentControllerFactory(module, contextProvider, eventManagerProvider, exoPlayerProvider, viewGroupProvider, statisticHolderProvider, playerPreferencesProvider, playerControllerProvider, advertPlayerControllerProvider, advertisementManagerProvider, playbackParamsHolderProvider, errorLoggerProvider, visualPlaybackHandlerProvider, componentEventManagerProvider, advertViewPresenterProvider);
  }

  /**
   * The two Lazy parameters let the module defer obtaining the advertisement manager and
   * presenter, or skip them entirely, while all other inputs arrive already built.
   */
  public static MobileComponentController provideMobileComponentController(
      MobileComponentModule instance, Context context, EventManager eventManager,
      UmaExoPlayer exoPlayer, ViewGroup playerContainer, StatisticHolder statisticHolder,
      PlayerPreferences playerPreferences, UmaPlayerController playerController,
      AdvertPlayerController advertPlayerController,
      Lazy<AdvertisementManager> advertisementManagerLazy,
      PlaybackParamsHolder playbackParamsHolder, ErrorLoggerComponent errorLogger,
      MobileVisualPlaybackHandler visualPlaybackHandler,
      ComponentEventManager componentEventManager,
      Lazy<AdvertViewPresenter> advertViewPresenterLazy) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null instead of
    // a controller.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileComponentController(context, eventManager, exoPlayer, playerContainer, statisticHolder, playerPreferences, playerController, advertPlayerController, advertisementManagerLazy, playbackParamsHolder, errorLogger, visualPlaybackHandler, componentEventManager, advertViewPresenterLazy));
  }

  @Override
  public MobileComponentController get() {
    // Non-lazy providers are read eagerly, in parameter order, before the module runs.
    // DoubleCheck.lazy wraps a provider so its value is fetched on the first Lazy.get and cached
    // after that. A new wrapper is made on each call here, so the cache belongs to one built
    // controller.
    return provideMobileComponentController(module, contextProvider.get(), eventManagerProvider.get(), exoPlayerProvider.get(), viewGroupProvider.get(), statisticHolderProvider.get(), playerPreferencesProvider.get(), playerControllerProvider.get(), advertPlayerControllerProvider.get(), DoubleCheck.lazy(advertisementManagerProvider), playbackParamsHolderProvider.get(), errorLoggerProvider.get(), visualPlaybackHandlerProvider.get(), componentEventManagerProvider.get(), DoubleCheck.lazy(advertViewPresenterProvider));
  }
}
