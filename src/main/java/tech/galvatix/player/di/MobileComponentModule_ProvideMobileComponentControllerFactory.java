/*
 * Builds the MobileComponentController for a Dagger graph from thirteen dependencies held as
 * providers, forwarding them to MobileComponentModule. get() resolves eleven providers at once and
 * wraps the other two, for AdvertisementManager and AdvertViewPresenter, in Dagger Lazy handles
 * before calling the static provideMobileComponentController, which calls the module and rejects
 * null. Because the two advert inputs arrive as Lazy, building the controller does not build them;
 * they are created the first time the controller calls get() on the handle. The factory stores no
 * controller, so each get() produces whatever the module method returns.
 */
package tech.galvatix.player.di;

import android.content.Context;
import android.view.ViewGroup;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.common.data.repository.UmaExoPlayer;
import tech.galvatix.player.common.domain.EventManager;
import tech.galvatix.player.common.domain.PlayerPreferences;
import tech.galvatix.player.common.presentation.view.widget.UmaPlayerController;
import tech.galvatix.player.components.advert.AdvertisementManager;
import tech.galvatix.player.components.advert.presentation.presenter.AdvertViewPresenter;
import tech.galvatix.player.components.controller.ComponentEventManager;
import tech.galvatix.player.components.controller.MobileComponentController;
import tech.galvatix.player.components.controlpanel.MobileVisualPlaybackHandler;
import tech.galvatix.player.components.errorlogger.ErrorLoggerComponent;
import tech.galvatix.player.components.playbackparam.PlaybackParamsHolder;
import tech.galvatix.player.components.statistic.StatisticHolder;

@DaggerGenerated
public final class MobileComponentModule_ProvideMobileComponentControllerFactory implements Factory<MobileComponentController> {
  public final MobileComponentModule module;

  public final Provider<Context> contextProvider;

  public final Provider<EventManager> eventManagerProvider;

  public final Provider<UmaExoPlayer> umaExoPlayerProvider;

  public final Provider<ViewGroup> componentContainerProvider;

  public final Provider<StatisticHolder> statisticHolderProvider;

  public final Provider<PlayerPreferences> playerPreferencesProvider;

  public final Provider<UmaPlayerController> playerControllerProvider;

  /**
   * Never resolved inside get(); it is only wrapped by DoubleCheck.lazy, so its object is created
   * when the controller first asks the Lazy for it rather than when the controller is constructed.
   */
  public final Provider<AdvertisementManager> advertisementManagerProvider;

  public final Provider<PlaybackParamsHolder> playbackParamsHolderProvider;

  public final Provider<ErrorLoggerComponent> errorLoggerComponentProvider;

  public final Provider<MobileVisualPlaybackHandler> visualPlaybackHandlerProvider;

  public final Provider<ComponentEventManager> componentEventManagerProvider;

  /**
   * Treated like advertisementManagerProvider: passed through DoubleCheck.lazy, so the
   * AdvertViewPresenter is only obtained on the first get() of the resulting Lazy, and a
   * controller that never uses it never triggers its construction.
   */
  public final Provider<AdvertViewPresenter> advertViewPresenterProvider;

  public MobileComponentModule_ProvideMobileComponentControllerFactory(MobileComponentModule module,
      Provider<Context> contextProvider, Provider<EventManager> eventManagerProvider,
      Provider<UmaExoPlayer> umaExoPlayerProvider,
      Provider<ViewGroup> componentContainerProvider,
      Provider<StatisticHolder> statisticHolderProvider,
      Provider<PlayerPreferences> playerPreferencesProvider,
      Provider<UmaPlayerController> playerControllerProvider,
      Provider<AdvertisementManager> advertisementManagerProvider,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider,
      Provider<ErrorLoggerComponent> errorLoggerComponentProvider,
      Provider<MobileVisualPlaybackHandler> visualPlaybackHandlerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<AdvertViewPresenter> advertViewPresenterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.umaExoPlayerProvider = umaExoPlayerProvider;
    this.componentContainerProvider = componentContainerProvider;
    this.statisticHolderProvider = statisticHolderProvider;
    this.playerPreferencesProvider = playerPreferencesProvider;
    this.playerControllerProvider = playerControllerProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
    this.playbackParamsHolderProvider = playbackParamsHolderProvider;
    this.errorLoggerComponentProvider = errorLoggerComponentProvider;
    this.visualPlaybackHandlerProvider = visualPlaybackHandlerProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.advertViewPresenterProvider = advertViewPresenterProvider;
  }

  @Override
  public MobileComponentController get() {
    // Java evaluates arguments left to right, so the eleven eager providers run in parameter order
    // and a failure in one skips the rest. Within a single Lazy handle the first get() calls the
    // provider and later calls return the cached object, with double-checked locking for
    // concurrent access.
    return provideMobileComponentController(module, contextProvider.get(), eventManagerProvider.get(), umaExoPlayerProvider.get(), componentContainerProvider.get(), statisticHolderProvider.get(), playerPreferencesProvider.get(), playerControllerProvider.get(), DoubleCheck.lazy(advertisementManagerProvider), playbackParamsHolderProvider.get(), errorLoggerComponentProvider.get(), visualPlaybackHandlerProvider.get(), componentEventManagerProvider.get(), DoubleCheck.lazy(advertViewPresenterProvider));
  }

  /**
   * Same result as the constructor. Each Provider parameter has a distinct type argument, so
   * passing two of them in the wrong order fails to compile instead of wiring the wrong
   * dependency.
   */
  public static MobileComponentModule_ProvideMobileComponentControllerFactory create(
      MobileComponentModule module, Provider<Context> contextProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<UmaExoPlayer> umaExoPlayerProvider,
      Provider<ViewGroup> componentContainerProvider,
      Provider<StatisticHolder> statisticHolderProvider,
      Provider<PlayerPreferences> playerPreferencesProvider,
      Provider<UmaPlayerController> playerControllerProvider,
      Provider<AdvertisementManager> advertisementManagerProvider,
      Provider<PlaybackParamsHolder> playbackParamsHolderProvider,
      Provider<ErrorLoggerComponent> errorLoggerComponentProvider,
      Provider<MobileVisualPlaybackHandler> visualPlaybackHandlerProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<AdvertViewPresenter> advertViewPresenterProvider) {
    return new MobileComponentModule_ProvideMobileComponentControllerFactory(module, contextProvider, eventManagerProvider, umaExoPlayerProvider, componentContainerProvider, statisticHolderProvider, playerPreferencesProvider, playerControllerProvider, advertisementManagerProvider, playbackParamsHolderProvider, errorLoggerComponentProvider, visualPlaybackHandlerProvider, componentEventManagerProvider, advertViewPresenterProvider);
  }

  /**
   * Static entry point taking values that are already resolved, so the component can call the
   * module directly without going through providers; the two advert inputs must still be passed as
   * Lazy here.
   */
  public static MobileComponentController provideMobileComponentController(
      MobileComponentModule instance, Context context, EventManager eventManager,
      UmaExoPlayer umaExoPlayer, ViewGroup componentContainer, StatisticHolder statisticHolder,
      PlayerPreferences playerPreferences, UmaPlayerController playerController,
      Lazy<AdvertisementManager> advertisementManager, PlaybackParamsHolder playbackParamsHolder,
      ErrorLoggerComponent errorLoggerComponent, MobileVisualPlaybackHandler visualPlaybackHandler,
      ComponentEventManager componentEventManager, Lazy<AdvertViewPresenter> advertViewPresenter) {
    // Throws a NullPointerException if the module returns null, so callers of get() can rely on a
    // non-null controller.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileComponentController(context, eventManager, umaExoPlayer, componentContainer, statisticHolder, playerPreferences, playerController, advertisementManager, playbackParamsHolder, errorLoggerComponent, visualPlaybackHandler, componentEventManager, advertViewPresenter));
  }
}
