/*
 * Assembles the mobile player's object graph and hands parts of it to three client types.
 * `Builder` gathers module instances, filling in defaults for eight of them and requiring
 * `StatisticModule` and `ContextModule`. The constructor passes these to `initialize`, which
 * creates one provider per binding, each wrapped in `DoubleCheck` and wired to the providers it
 * depends on. The `inject` methods pull finished objects from those providers and push them into
 * setters on `UmaPlayerFragment`, `FlatterHolder` and `UmaPlayer`. Each provider builds its object
 * at most once per component instance, so every injected target of one component shares the same
 * player controller, event manager and component controller.
 */
package tech.galvatix.player.di;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.common.data.repository.ExoPlayerErrorCallback;
import tech.galvatix.player.common.data.repository.PlayerCallbackHandler;
import tech.galvatix.player.common.data.repository.UmaExoPlayer;
import tech.galvatix.player.common.data.repository.UmaExoPlayerListener;
import tech.galvatix.player.common.domain.EventManager;
import tech.galvatix.player.common.domain.PlayerPreferences;
import tech.galvatix.player.common.domain.UmaErrorHandlingPolicy;
import tech.galvatix.player.common.domain.content.ContentParams;
import tech.galvatix.player.common.domain.content.MediaSourceHelper;
import tech.galvatix.player.common.domain.content.TrackChangeListener;
import tech.galvatix.player.common.domain.trackparser.VideoTrackParser;
import tech.galvatix.player.common.presentation.presenter.PlayerPresenterInput;
import tech.galvatix.player.common.presentation.presenter.PlayerStateDelegate;
import tech.galvatix.player.common.presentation.receiver.UmaFragmentLifecycleListener;
import tech.galvatix.player.common.presentation.view.widget.UmaPlayerController;
import tech.galvatix.player.components.advert.AdvertisementManager;
import tech.galvatix.player.components.advert.data.repository.AdvertRepository;
import tech.galvatix.player.components.advert.data.repository.VastErrorRepository;
import tech.galvatix.player.components.advert.domain.interactor.CreativeInteractor;
import tech.galvatix.player.components.advert.domain.interactor.VastErrorInteractor;
import tech.galvatix.player.components.advert.domain.interactor.VastInteractor;
import tech.galvatix.player.components.advert.presentation.presenter.AdvertViewPresenter;
import tech.galvatix.player.components.captions.CaptionErrorLoadListener;
import tech.galvatix.player.components.captions.CaptionParser;
import tech.galvatix.player.components.captions.CaptionsHttpDataSourceFactory;
import tech.galvatix.player.components.controller.ComponentEventManager;
import tech.galvatix.player.components.controller.MobileComponentController;
import tech.galvatix.player.components.controller.PrimaryComponentController;
import tech.galvatix.player.components.controlpanel.MobileVisualPlaybackHandler;
import tech.galvatix.player.components.controlpanel.VisualPlaybackHandler;
import tech.galvatix.player.components.errorlogger.ErrorLoggerComponent;
import tech.galvatix.player.components.errorlogger.ErrorLoggerRepository;
import tech.galvatix.player.components.playbackparam.PlaybackParamsHolder;
import tech.galvatix.player.components.statistic.StatisticHolder;
import tech.galvatix.player.components.templateparam.TemplateParams;
import tech.galvatix.player.components.templateparam.TemplateParamsHolder;
import tech.galvatix.player.pub.FlatterHolder;
import tech.galvatix.player.pub.FlatterHolder_MembersInjector;
import tech.galvatix.player.pub.UmaPlayer;
import tech.galvatix.player.pub.UmaPlayer_MembersInjector;
import tech.galvatix.player.pub.view.IPipController;
import tech.galvatix.player.pub.view.IPlayerController;
import tech.galvatix.player.pub.view.UmaPlayerFragment;
import tech.galvatix.player.pub.view.UmaPlayerFragment_MembersInjector;
import tech.galvatix.player.uma.UmaProvider;
import tech.galvatix.player.uma.data.repository.NetworkClient;
import tech.galvatix.player.uma.data.repository.RepositoryNetwork;
import tech.galvatix.player.uma.domain.interactor.UmaInteractorInput;
import tech.galvatix.player.uma.model.visitor.UmaPlayerProfileVisitor;
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitor;
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorInput;
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorOutput;

/**
 * Every provider field below is assigned exactly once, inside `initialize`, and read by the inject
 * helpers and by the factories of later bindings; no object is built until some provider's `get()`
 * is first called.
 */
@DaggerGenerated
public final class DaggerMobilePlayerComponent implements MobilePlayerComponent {
  /**
   * Root dependency of the graph: the DRM types, track selector, quality type, preferences, device
   * id, bandwidth meter, HTTP data source factory, exo player, presenter, statistics and the
   * mobile component controller all read this same `Context`.
   */
  public Provider<Context> provideContextProvider;

  public Provider<ComponentEventManager> provideComponentEventManagerProvider;

  public Provider<Gson> provideGsonProvider;

  /**
   * DRM type names resolved from the `Context` and passed only into the interactor input binding.
   */
  public Provider<String[]> getDrmTypesProvider;

  public Provider<UmaPlayerVisitor> provideVisitorProvider;

  public Provider<UmaPlayerProfileVisitor> provideProfileVisitorProvider;

  public Provider<OkHttpClient> provideHttpClientProvider;

  public Provider<NetworkClient> provideNetworkClientProvider;

  public Provider<RepositoryNetwork> provideRepositoryProvider;

  public Provider<UmaInteractorInput> provideInteractorInputProvider;

  public Provider<UmaPlayerVisitorInput> provideVisitorInputProvider;

  public Provider<UmaProvider> provideProvider;

  public Provider<EventManager> provideEventManagerProvider;

  public Provider<PlayerStateDelegate> providePlayerStateDelegateProvider;

  public Provider<DefaultTrackSelector> provideTrackSelectorProvider;

  public Provider<CaptionParser> provideCaptionParserProvider;

  /**
   * Integer quality setting derived from the `Context`; the video track parser and the exo player
   * listener both read this one value.
   */
  public Provider<Integer> provideQualityTypeProvider;

  public Provider<VideoTrackParser> provideVideoTrackParserProvider;

  public Provider<PlayerPreferences> providePlayerPreferenceProvider;

  /**
   * Device id built from `Context` and player preferences; reused by both HTTP data source
   * factories, the media source helper, template params, statistics and the error logger
   * repository.
   */
  public Provider<String> provideDeviceIdProvider;

  public Provider<PlayerCallbackHandler> providePlayerCallbackHandlerProvider;

  public Provider<Handler> provideHandlerProvider;

  /**
   * A single bandwidth meter instance shared by the exo player listener, the
   * `DefaultDataSourceFactory`, the media source helper and the exo player itself.
   */
  public Provider<DefaultBandwidthMeter> getDefaultDefaultBandwidthMeterProvider;

  public Provider<ExoPlayerErrorCallback> provideExoPlayerErrorCallbackProvider;

  public Provider<UmaExoPlayerListener> provideUmaExoPlayerListenerProvider;

  public Provider<TrackChangeListener> provideTrackChangeListenerProvider;

  public Provider<DefaultHttpDataSource.Factory> provideDefaultHttpDataSourceFactoryProvider;

  public Provider<DefaultDataSourceFactory> provideHttpDataSourceFactoryProvider;

  public Provider<CaptionErrorLoadListener> provideCaptionErrorLoadListenerProvider;

  public Provider<CaptionsHttpDataSourceFactory> provideCaptionsHttpDataSourceFactoryProvider;

  public Provider<ContentParams> provideContentParamsProvider;

  public Provider<UmaErrorHandlingPolicy> provideUmaErrorHandlingPolicyProvider;

  public Provider<MediaSourceHelper> provideMediaSourceHelperProvider;

  public Provider<UmaExoPlayer> provideExoPlayerProvider;

  public Provider<PlayerPresenterInput> providePlayerPresenterProvider;

  public Provider<UmaPlayerController> provideUmaPlayerProvider;

  /**
   * Player controller interface built from the `UmaPlayerController` below; this one object is
   * handed to the fragment, to `FlatterHolder` and to `UmaPlayer`.
   */
  public Provider<IPlayerController> provideIBaseUmaPlayerProvider;

  public Provider<IPipController> providePipControllerProvider;

  public Provider<ViewGroup> provideFragmentContainerProvider;

  public Provider<PlaybackParamsHolder> providePlaybackParamsHolderProvider;

  public Provider<TemplateParams> provideTemplateParamsProvider;

  public Provider<UmaPlayerVisitorOutput> provideVisitorOutputProvider;

  /**
   * Template parameter holder; it depends on the player controller, so getting it also builds the
   * whole playback chain.
   */
  public Provider<TemplateParamsHolder> provideTemplateParamsUpdateComponentProvider;

  public Provider<StatisticHolder> provideStatisticHolderProvider;

  public Provider<AdvertRepository> provideAdvertRepositoryProvider;

  public Provider<VastInteractor> provideVastInteractorProvider;

  public Provider<CreativeInteractor> provideCreativeInteractorProvider;

  public Provider<VastErrorRepository> provideVastErrorRepositoryProvider;

  public Provider<VastErrorInteractor> provideVastErrorInteractorProvider;

  public Provider<MobileVisualPlaybackHandler> provideMobileVisualPlaybackHandlerProvider;

  public Provider<VisualPlaybackHandler> provideVisualPlaybackHandlerProvider;

  public Provider<AdvertisementManager> provideAdvertisementManagerProvider;

  public Provider<ErrorLoggerRepository> provideErrorLoggerRepositoryProvider;

  public Provider<ErrorLoggerComponent> provideErrorLoggerComponentProvider;

  public Provider<AdvertViewPresenter> provideAdvertViewPresenterProvider;

  /**
   * Widest binding in the graph, taking thirteen providers; all three inject targets receive this
   * same controller.
   */
  public Provider<MobileComponentController> provideMobileComponentControllerProvider;

  public Provider<UmaFragmentLifecycleListener> provideUmaFragmentLifecycleListenerProvider;

  /**
   * Expects all ten modules to be non-null; `Builder.build` guarantees that before calling here.
   */
  public DaggerMobilePlayerComponent(
      MobileComponentModule mobileComponentModuleParam,
      AdvertisementModule advertisementModuleParam,
      MobileAdvertModule mobileAdvertModuleParam,
      StatisticModule statisticModuleParam,
      VisitorModule visitorModuleParam,
      NetworkModule networkModuleParam,
      ContextModule contextModuleParam,
      PlayerModule playerModuleParam,
      GsonModule gsonModuleParam,
      PipModule pipModuleParam) {

    // All wiring happens in `initialize`, so a finished component has every provider field set.
    initialize(
        mobileComponentModuleParam,
        advertisementModuleParam,
        mobileAdvertModuleParam,
        statisticModuleParam,
        visitorModuleParam,
        networkModuleParam,
        contextModuleParam,
        playerModuleParam,
        gsonModuleParam,
        pipModuleParam);
  }

  /**
   * Entry point for creating a component; the caller must at least supply `contextModule` and
   * `statisticModule` before `build`.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignments matters: each factory's `create` receives the current value of the
   * provider fields it names, so a field must be assigned above every line that passes it; moving
   * a line below one of its users would hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final MobileComponentModule mobileComponentModuleParam,
      final AdvertisementModule advertisementModuleParam,
      final MobileAdvertModule mobileAdvertModuleParam,
      final StatisticModule statisticModuleParam,
      final VisitorModule visitorModuleParam,
      final NetworkModule networkModuleParam,
      final ContextModule contextModuleParam,
      final PlayerModule playerModuleParam,
      final GsonModule gsonModuleParam,
      final PipModule pipModuleParam) {
    // `DoubleCheck.provider` caches the first result, so for example the first `get()` on the
    // network client provider runs visitor, then profile visitor, then HTTP client, then network
    // client, and later calls return the cached objects.
    this.provideContextProvider =
        DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
    this.provideComponentEventManagerProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideComponentEventManagerFactory.create(playerModuleParam));
    this.provideGsonProvider =
        DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModuleParam));
    // DRM types need the `Context`, which is why they come after the `Context` provider.
    this.getDrmTypesProvider =
        DoubleCheck.provider(
            NetworkModule_GetDrmTypesFactory.create(
                networkModuleParam, provideContextProvider));
    this.provideVisitorProvider =
        DoubleCheck.provider(VisitorModule_ProvideVisitorFactory.create(visitorModuleParam));
    this.provideProfileVisitorProvider =
        DoubleCheck.provider(
            VisitorModule_ProvideProfileVisitorFactory.create(
                visitorModuleParam, provideVisitorProvider));
    // The `OkHttpClient` is built from the profile visitor; this same client is reused by the
    // network client, statistics, both advert repositories, the error logger repository and the
    // advert view presenter.
    this.provideHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpClientFactory.create(
                networkModuleParam, provideProfileVisitorProvider));
    this.provideNetworkClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideNetworkClientFactory.create(
                networkModuleParam, provideContextProvider, provideHttpClientProvider));
    this.provideRepositoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRepositoryFactory.create(
                networkModuleParam, provideNetworkClientProvider, provideGsonProvider));
    // Interactor input combines `Context`, `Gson`, the DRM types and the repository, so it must
    // follow all four assignments above.
    this.provideInteractorInputProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideInteractorInputFactory.create(
                networkModuleParam,
                provideContextProvider,
                provideGsonProvider,
                getDrmTypesProvider,
                provideRepositoryProvider));
    this.provideVisitorInputProvider =
        DoubleCheck.provider(
            VisitorModule_ProvideVisitorInputFactory.create(
                visitorModuleParam, provideVisitorProvider));
    // `UmaProvider` is the meeting point of the network side (interactor input) and the visitor
    // side (visitor input), plus the component event manager and `Gson`.
    this.provideProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideProviderFactory.create(
                networkModuleParam,
                provideComponentEventManagerProvider,
                provideInteractorInputProvider,
                provideVisitorInputProvider,
                provideGsonProvider));
    this.provideEventManagerProvider =
        DoubleCheck.provider(PlayerModule_ProvideEventManagerFactory.create(playerModuleParam));
    this.providePlayerStateDelegateProvider =
        DoubleCheck.provider(
            PlayerModule_ProvidePlayerStateDelegateFactory.create(playerModuleParam));
    // The track selector is shared by the caption parser, video track parser, listener, caption
    // error listener and exo player, so all of them act on one selector.
    this.provideTrackSelectorProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideTrackSelectorFactory.create(
                playerModuleParam, provideContextProvider));
    this.provideCaptionParserProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideCaptionParserFactory.create(
                playerModuleParam, provideTrackSelectorProvider));
    this.provideQualityTypeProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideQualityTypeFactory.create(
                playerModuleParam, provideContextProvider));
    this.provideVideoTrackParserProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideVideoTrackParserFactory.create(
                playerModuleParam, provideQualityTypeProvider, provideTrackSelectorProvider));
    this.providePlayerPreferenceProvider =
        DoubleCheck.provider(
            PlayerModule_ProvidePlayerPreferenceFactory.create(
                playerModuleParam, provideContextProvider));
    // Device id draws on preferences, so `providePlayerPreferenceProvider` has to be assigned
    // first.
    this.provideDeviceIdProvider =
        DoubleCheck.provider(
            StatisticModule_ProvideDeviceIdFactory.create(
                statisticModuleParam, provideContextProvider, providePlayerPreferenceProvider));
    this.providePlayerCallbackHandlerProvider =
        DoubleCheck.provider(
            PlayerModule_ProvidePlayerCallbackHandlerFactory.create(playerModuleParam));
    this.provideHandlerProvider =
        DoubleCheck.provider(PlayerModule_ProvideHandlerFactory.create(playerModuleParam));
    this.getDefaultDefaultBandwidthMeterProvider =
        DoubleCheck.provider(
            PlayerModule_GetDefaultDefaultBandwidthMeterFactory.create(
                playerModuleParam, provideContextProvider));
    // The error callback depends on `UmaProvider`, so its first `get()` also builds the entire
    // network and visitor chain.
    this.provideExoPlayerErrorCallbackProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideExoPlayerErrorCallbackFactory.create(
                playerModuleParam, provideProvider));
    // The listener gathers ten providers; `provideExoPlayerErrorCallbackProvider` and
    // `provideComponentEventManagerProvider` are the same instances later given to the exo player,
    // so both observe one callback and one event manager.
    this.provideUmaExoPlayerListenerProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideUmaExoPlayerListenerFactory.create(
                playerModuleParam,
                provideHandlerProvider,
                provideQualityTypeProvider,
                provideEventManagerProvider,
                provideVisitorInputProvider,
                provideVideoTrackParserProvider,
                getDefaultDefaultBandwidthMeterProvider,
                providePlayerCallbackHandlerProvider,
                provideTrackSelectorProvider,
                provideComponentEventManagerProvider,
                provideExoPlayerErrorCallbackProvider));
    // The track change listener wraps the shared exo player listener together with the visitor
    // input.
    this.provideTrackChangeListenerProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideTrackChangeListenerFactory.create(
                playerModuleParam, provideUmaExoPlayerListenerProvider, provideVisitorInputProvider));
    // Plain HTTP data source factory keyed by device id; it is used both directly by content
    // params and as the inner factory of the `DefaultDataSourceFactory` below.
    this.provideDefaultHttpDataSourceFactoryProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideDefaultHttpDataSourceFactoryFactory.create(
                playerModuleParam, provideDeviceIdProvider));
    // `DefaultDataSourceFactory` built from `Context`, the shared bandwidth meter and the HTTP
    // factory above, so it must come after those three.
    this.provideHttpDataSourceFactoryProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideHttpDataSourceFactoryFactory.create(
                playerModuleParam,
                provideContextProvider,
                getDefaultDefaultBandwidthMeterProvider,
                provideDefaultHttpDataSourceFactoryProvider));
    // Caption load errors are handled with the same caption parser, track selector, preferences
    // and event manager used elsewhere in the player.
    this.provideCaptionErrorLoadListenerProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideCaptionErrorLoadListenerFactory.create(
                playerModuleParam,
                provideCaptionParserProvider,
                provideTrackSelectorProvider,
                providePlayerPreferenceProvider,
                provideComponentEventManagerProvider));
    // A separate HTTP data source factory for captions, also keyed by device id.
    this.provideCaptionsHttpDataSourceFactoryProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory.create(
                playerModuleParam, provideDeviceIdProvider));
    // Content params bundle the callback handler, track change listener, both general data source
    // factories and both caption pieces; the media source helper reads them through this one
    // object.
    this.provideContentParamsProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideContentParamsFactory.create(
                playerModuleParam,
                providePlayerCallbackHandlerProvider,
                provideTrackChangeListenerProvider,
                provideDefaultHttpDataSourceFactoryProvider,
                provideHttpDataSourceFactoryProvider,
                provideCaptionErrorLoadListenerProvider,
                provideCaptionsHttpDataSourceFactoryProvider));
    this.provideUmaErrorHandlingPolicyProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideUmaErrorHandlingPolicyFactory.create(playerModuleParam));
    // The media source helper combines device id, content params, the shared listener, the error
    // handling policy and the bandwidth meter.
    this.provideMediaSourceHelperProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideMediaSourceHelperFactory.create(
                playerModuleParam,
                provideDeviceIdProvider,
                provideContentParamsProvider,
                provideUmaExoPlayerListenerProvider,
                provideUmaErrorHandlingPolicyProvider,
                getDefaultDefaultBandwidthMeterProvider));
    // The exo player takes ten providers, most of them the shared instances above, so parsers,
    // selector, listener and error callback are the same objects other bindings hold.
    this.provideExoPlayerProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideExoPlayerFactory.create(
                playerModuleParam,
                provideContextProvider,
                provideCaptionParserProvider,
                provideVideoTrackParserProvider,
                provideTrackSelectorProvider,
                providePlayerPreferenceProvider,
                provideMediaSourceHelperProvider,
                getDefaultDefaultBandwidthMeterProvider,
                provideUmaExoPlayerListenerProvider,
                provideComponentEventManagerProvider,
                provideExoPlayerErrorCallbackProvider));
    // The presenter links the player (exo player, state delegate) with the data side
    // (`UmaProvider`, visitor, event managers).
    this.providePlayerPresenterProvider =
        DoubleCheck.provider(
            PlayerModule_ProvidePlayerPresenterFactory.create(
                playerModuleParam,
                provideContextProvider,
                provideProvider,
                provideEventManagerProvider,
                provideComponentEventManagerProvider,
                provideVisitorProvider,
                providePlayerStateDelegateProvider,
                provideExoPlayerProvider));
    // The `UmaPlayerController` needs the presenter, so getting it builds the full player and
    // network chain.
    this.provideUmaPlayerProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideUmaPlayerFactory.create(
                playerModuleParam, provideContextProvider, providePlayerPresenterProvider));
    this.provideIBaseUmaPlayerProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideIBaseUmaPlayerFactory.create(
                playerModuleParam, provideUmaPlayerProvider));
    // The PiP controller depends only on the component event manager.
    this.providePipControllerProvider =
        DoubleCheck.provider(
            PipModule_ProvidePipControllerFactory.create(
                pipModuleParam, provideComponentEventManagerProvider));
    this.provideFragmentContainerProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideFragmentContainerFactory.create(
                playerModuleParam, provideContextProvider));
    // The `ComponentModule` factory is given the `MobileComponentModule` instance.
    this.providePlaybackParamsHolderProvider =
        DoubleCheck.provider(
            ComponentModule_ProvidePlaybackParamsHolderFactory.create(
                mobileComponentModuleParam));
    // Template params come from `Context` and device id via the statistics module.
    this.provideTemplateParamsProvider =
        DoubleCheck.provider(
            StatisticModule_ProvideTemplateParamsFactory.create(
                statisticModuleParam, provideContextProvider, provideDeviceIdProvider));
    this.provideVisitorOutputProvider =
        DoubleCheck.provider(
            VisitorModule_ProvideVisitorOutputFactory.create(
                visitorModuleParam, provideVisitorProvider));
    // This holder reads the player controller and preferences, so it can only be wired after
    // `provideIBaseUmaPlayerProvider` exists.
    this.provideTemplateParamsUpdateComponentProvider =
        DoubleCheck.provider(
            ComponentModule_ProvideTemplateParamsUpdateComponentFactory.create(
                mobileComponentModuleParam,
                provideEventManagerProvider,
                provideTemplateParamsProvider,
                provideVisitorOutputProvider,
                provideIBaseUmaPlayerProvider,
                providePlayerPreferenceProvider));
    // Statistics combine device id, the shared HTTP client, playback params and the template
    // params holder.
    this.provideStatisticHolderProvider =
        DoubleCheck.provider(
            StatisticModule_ProvideStatisticHolderFactory.create(
                statisticModuleParam,
                provideContextProvider,
                provideDeviceIdProvider,
                provideHttpClientProvider,
                providePlaybackParamsHolderProvider,
                provideTemplateParamsUpdateComponentProvider));
    // The advert repository uses the shared `OkHttpClient`.
    this.provideAdvertRepositoryProvider =
        DoubleCheck.provider(
            AdvertisementModule_ProvideAdvertRepositoryFactory.create(
                advertisementModuleParam, provideHttpClientProvider));
    // The VAST interactor reads template params, tying advert requests to the same holder
    // statistics use.
    this.provideVastInteractorProvider =
        DoubleCheck.provider(
            AdvertisementModule_ProvideVastInteractorFactory.create(
                advertisementModuleParam,
                provideAdvertRepositoryProvider,
                provideTemplateParamsUpdateComponentProvider));
    this.provideCreativeInteractorProvider =
        DoubleCheck.provider(
            AdvertisementModule_ProvideCreativeInteractorFactory.create(advertisementModuleParam));
    this.provideVastErrorRepositoryProvider =
        DoubleCheck.provider(
            AdvertisementModule_ProvideVastErrorRepositoryFactory.create(
                advertisementModuleParam, provideHttpClientProvider));
    // The VAST error interactor is shared by the advertisement manager and the advert view
    // presenter.
    this.provideVastErrorInteractorProvider =
        DoubleCheck.provider(
            AdvertisementModule_ProvideVastErrorInteractorFactory.create(
                advertisementModuleParam, provideVastErrorRepositoryProvider));
    this.provideMobileVisualPlaybackHandlerProvider =
        DoubleCheck.provider(
            MobileComponentModule_ProvideMobileVisualPlaybackHandlerFactory.create(
                mobileComponentModuleParam));
    // The generic handler is built from the mobile handler instance, and the mobile controller
    // also receives that mobile instance directly, so both see one object.
    this.provideVisualPlaybackHandlerProvider =
        DoubleCheck.provider(
            MobileComponentModule_ProvideVisualPlaybackHandlerFactory.create(
                mobileComponentModuleParam, provideMobileVisualPlaybackHandlerProvider));
    // The advertisement manager combines the VAST, creative and VAST error interactors with the
    // event manager and visual playback handler.
    this.provideAdvertisementManagerProvider =
        DoubleCheck.provider(
            AdvertisementModule_ProvideAdvertisementManagerFactory.create(
                advertisementModuleParam,
                provideVastInteractorProvider,
                provideCreativeInteractorProvider,
                provideVastErrorInteractorProvider,
                provideComponentEventManagerProvider,
                provideVisualPlaybackHandlerProvider));
    // The error logger repository serialises with the shared `Gson` and sends with the shared HTTP
    // client, tagging entries with device id.
    this.provideErrorLoggerRepositoryProvider =
        DoubleCheck.provider(
            ComponentModule_ProvideErrorLoggerRepositoryFactory.create(
                mobileComponentModuleParam,
                provideGsonProvider,
                provideDeviceIdProvider,
                provideHttpClientProvider));
    // The error logger component reads the same playback params holder as statistics and the
    // mobile controller.
    this.provideErrorLoggerComponentProvider =
        DoubleCheck.provider(
            ComponentModule_ProvideErrorLoggerComponentFactory.create(
                mobileComponentModuleParam,
                providePlaybackParamsHolderProvider,
                provideErrorLoggerRepositoryProvider));
    // The advert view presenter shares the HTTP client, VAST error interactor and event manager
    // with the advertising bindings.
    this.provideAdvertViewPresenterProvider =
        DoubleCheck.provider(
            MobileAdvertModule_ProvideAdvertViewPresenterFactory.create(
                mobileAdvertModuleParam,
                provideContextProvider,
                provideHttpClientProvider,
                provideVastErrorInteractorProvider,
                provideComponentEventManagerProvider));
    // Last large binding, so all thirteen of its providers are assigned above; its first `get()`
    // can build most of the graph.
    this.provideMobileComponentControllerProvider =
        DoubleCheck.provider(
            MobileComponentModule_ProvideMobileComponentControllerFactory.create(
                mobileComponentModuleParam,
                provideContextProvider,
                provideEventManagerProvider,
                provideExoPlayerProvider,
                provideFragmentContainerProvider,
                provideStatisticHolderProvider,
                providePlayerPreferenceProvider,
                provideUmaPlayerProvider,
                provideAdvertisementManagerProvider,
                providePlaybackParamsHolderProvider,
                provideErrorLoggerComponentProvider,
                provideMobileVisualPlaybackHandlerProvider,
                provideComponentEventManagerProvider,
                provideAdvertViewPresenterProvider));
    // The lifecycle listener depends only on the component event manager and is given to both the
    // fragment and `UmaPlayer`.
    this.provideUmaFragmentLifecycleListenerProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideUmaFragmentLifecycleListenerFactory.create(
                playerModuleParam, provideComponentEventManagerProvider));
  }

  /**
   * Calls five setters in a fixed order; the first `get()` on the player controller builds the
   * presenter and exo player, and later setters receive cached instances.
   */
  @Override
  public void inject(UmaPlayerFragment fragment) {
    injectSetPlayerController(fragment);
    injectSetPipController(fragment);
    injectSetComponentController_(fragment);
    injectSetLifecycleListener_(fragment);
    injectSetComponentEventManager_(fragment);
  }

  /**
   * Sets three members: PiP controller first, then player controller, then component controller.
   */
  @Override
  public void inject(FlatterHolder flatterViewHolder) {
    injectSetPipController2(flatterViewHolder);
    injectSetPlayerController2(flatterViewHolder);
    injectSetComponentController_2(flatterViewHolder);
  }

  /**
   * Sets four members; they are the same instances a fragment from this component would receive.
   */
  @Override
  public void inject(UmaPlayer player) {
    injectSetPlayerController3(player);
    injectSetComponentController_3(player);
    injectSetLifecycleListener_2(player);
    injectSetComponentEventManager_2(player);
  }

  @Override
  public void inject(PrimaryComponentController componentController) {
  }

  /**
   * Each helper fetches one provider's object and passes it to the member injector's setter; the
   * returned instance only allows chaining and `inject` ignores it.
   */
  @CanIgnoreReturnValue
  private UmaPlayerFragment injectSetPlayerController(UmaPlayerFragment instance) {
    UmaPlayerFragment_MembersInjector.injectSetPlayerController(instance, provideIBaseUmaPlayerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private UmaPlayerFragment injectSetPipController(UmaPlayerFragment instance) {
    UmaPlayerFragment_MembersInjector.injectSetPipController(instance, providePipControllerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private UmaPlayerFragment injectSetComponentController_(UmaPlayerFragment instance) {
    UmaPlayerFragment_MembersInjector.injectSetComponentController$player_mobileRelease(instance, provideMobileComponentControllerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private UmaPlayerFragment injectSetLifecycleListener_(UmaPlayerFragment instance) {
    UmaPlayerFragment_MembersInjector.injectSetLifecycleListener$player_mobileRelease(instance, provideUmaFragmentLifecycleListenerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private UmaPlayerFragment injectSetComponentEventManager_(UmaPlayerFragment instance) {
    UmaPlayerFragment_MembersInjector.injectSetComponentEventManager$player_mobileRelease(instance, provideComponentEventManagerProvider.get());
    return instance;
  }

  /**
   * Uses the same `providePipControllerProvider` as the fragment, so both get one PiP controller.
   */
  @CanIgnoreReturnValue
  private FlatterHolder injectSetPipController2(FlatterHolder instance) {
    FlatterHolder_MembersInjector.injectSetPipController(instance, providePipControllerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlatterHolder injectSetPlayerController2(FlatterHolder instance) {
    FlatterHolder_MembersInjector.injectSetPlayerController(instance, provideIBaseUmaPlayerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FlatterHolder injectSetComponentController_2(FlatterHolder instance) {
    FlatterHolder_MembersInjector.injectSetComponentController$player_mobileRelease(instance, provideMobileComponentControllerProvider.get());
    return instance;
  }

  /**
   * The `UmaPlayer` helpers mirror the fragment ones, minus the PiP controller.
   */
  @CanIgnoreReturnValue
  private UmaPlayer injectSetPlayerController3(UmaPlayer instance) {
    UmaPlayer_MembersInjector.injectSetPlayerController(instance, provideIBaseUmaPlayerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private UmaPlayer injectSetComponentController_3(UmaPlayer instance) {
    UmaPlayer_MembersInjector.injectSetComponentController$player_mobileRelease(instance, provideMobileComponentControllerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private UmaPlayer injectSetLifecycleListener_2(UmaPlayer instance) {
    UmaPlayer_MembersInjector.injectSetLifecycleListener$player_mobileRelease(instance, provideUmaFragmentLifecycleListenerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private UmaPlayer injectSetComponentEventManager_2(UmaPlayer instance) {
    UmaPlayer_MembersInjector.injectSetComponentEventManager$player_mobileRelease(instance, provideComponentEventManagerProvider.get());
    return instance;
  }

  /**
   * Holds module instances until `build`; every setter returns the builder so calls can be
   * chained.
   */
  public static final class Builder {
    public MobileComponentModule mobileComponentModule;

    public AdvertisementModule advertisementModule;

    public MobileAdvertModule mobileAdvertModule;

    public StatisticModule statisticModule;

    public VisitorModule visitorModule;

    public NetworkModule networkModule;

    public ContextModule contextModule;

    public PlayerModule playerModule;

    public GsonModule gsonModule;

    public PipModule pipModule;

    public Builder() {
    }

    /**
     * Each module setter throws on null through `Preconditions.checkNotNull`, so a field is either
     * unset or non-null.
     */
    public Builder mobileComponentModule(MobileComponentModule mobileComponentModule) {
      this.mobileComponentModule = Preconditions.checkNotNull(mobileComponentModule);
      return this;
    }

    public Builder advertisementModule(AdvertisementModule advertisementModule) {
      this.advertisementModule = Preconditions.checkNotNull(advertisementModule);
      return this;
    }

    public Builder mobileAdvertModule(MobileAdvertModule mobileAdvertModule) {
      this.mobileAdvertModule = Preconditions.checkNotNull(mobileAdvertModule);
      return this;
    }

    /**
     * The argument is only null-checked and then discarded; no field or provider in this component
     * uses it.
     */
    @Deprecated
    public Builder exoDbProviderModule(ExoDbProviderModule exoDbProviderModule) {
      Preconditions.checkNotNull(exoDbProviderModule);
      return this;
    }

    public Builder statisticModule(StatisticModule statisticModule) {
      this.statisticModule = Preconditions.checkNotNull(statisticModule);
      return this;
    }

    public Builder visitorModule(VisitorModule visitorModule) {
      this.visitorModule = Preconditions.checkNotNull(visitorModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder playerModule(PlayerModule playerModule) {
      this.playerModule = Preconditions.checkNotNull(playerModule);
      return this;
    }

    public Builder gsonModule(GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }

    public Builder pipModule(PipModule pipModule) {
      this.pipModule = Preconditions.checkNotNull(pipModule);
      return this;
    }

    /**
     * Fills the eight modules that have no-arg constructors and throws for the two that do not;
     * for example, `builder().contextModule(cm).build()` fails on the `StatisticModule` check.
     */
    public MobilePlayerComponent build() {
      if (mobileComponentModule == null) {
        this.mobileComponentModule = new MobileComponentModule();
      }
      if (advertisementModule == null) {
        this.advertisementModule = new AdvertisementModule();
      }
      if (mobileAdvertModule == null) {
        this.mobileAdvertModule = new MobileAdvertModule();
      }
      // Throws `IllegalStateException` if `statisticModule` was never set, because no default is
      // created for it.
      Preconditions.checkBuilderRequirement(statisticModule, StatisticModule.class);
      if (visitorModule == null) {
        this.visitorModule = new VisitorModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // `ContextModule` must also be supplied, since the `Context` at the root of the graph comes
      // from it.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      if (playerModule == null) {
        this.playerModule = new PlayerModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (pipModule == null) {
        this.pipModule = new PipModule();
      }
      // Every argument is now non-null, which the constructor and `initialize` rely on.
      return new DaggerMobilePlayerComponent(
          mobileComponentModule,
          advertisementModule,
          mobileAdvertModule,
          statisticModule,
          visitorModule,
          networkModule,
          contextModule,
          playerModule,
          gsonModule,
          pipModule);
    }
  }
}
