/*
 * Builds the TV player's object graph and injects finished objects into the controller and the two
 * fragment classes. Callers start at builder(), hand in modules through the fluent setters, and
 * call build(); build() creates default instances for six modules, requires the other five to have
 * been supplied, and passes all eleven into TvPlayerComponentImpl. Its initialize() turns each
 * binding into a factory wrapped by CachedProviders.cache, feeding earlier fields into later
 * factories. The three inject overloads then read from those fields and set members on the target
 * through the MembersInjector helpers.
 */
package tech.galvatix.player.leanback.internal.core.di;

import java.util.Objects;

import valvovia.checks.Requirements;
import valvovia.inject.CachedProviders;
import valvovia.inject.InternalProvider;

import tech.galvatix.player.internal.core.component.controller.PrimaryComponentController;
import tech.galvatix.player.internal.core.component.controller.PrimaryComponentController_MembersInjector;
import tech.galvatix.player.internal.core.di.AdvertisementModule;
import tech.galvatix.player.internal.core.di.AdvertisementModule_ProvideAdvertRepositoryFactory;
import tech.galvatix.player.internal.core.di.AdvertisementModule_ProvideAdvertisementManagerFactory;
import tech.galvatix.player.internal.core.di.AdvertisementModule_ProvideCreativeInteractorFactory;
import tech.galvatix.player.internal.core.di.AdvertisementModule_ProvideVastErrorInteractorFactory;
import tech.galvatix.player.internal.core.di.AdvertisementModule_ProvideVastErrorRepositoryFactory;
import tech.galvatix.player.internal.core.di.AdvertisementModule_ProvideVastInteractorFactory;
import tech.galvatix.player.internal.core.di.ApplicationContextModule;
import tech.galvatix.player.internal.core.di.ApplicationContextModule_ProvideApplicationContextFactory;
import tech.galvatix.player.internal.core.di.ComponentModule_ProvideErrorLoggerComponentFactory;
import tech.galvatix.player.internal.core.di.ComponentModule_ProvideErrorLoggerRepositoryFactory;
import tech.galvatix.player.internal.core.di.ComponentModule_ProvidePlaybackParamsHolderFactory;
import tech.galvatix.player.internal.core.di.ComponentModule_ProvideTemplateParamsUpdateComponentFactory;
import tech.galvatix.player.internal.core.di.ExoPlayerModule;
import tech.galvatix.player.internal.core.di.ExoPlayerModule_GetDefaultDefaultBandwidthMeterFactory;
import tech.galvatix.player.internal.core.di.ExoPlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory;
import tech.galvatix.player.internal.core.di.ExoPlayerModule_ProvideDefaultHttpDataSourceFactoryFactory;
import tech.galvatix.player.internal.core.di.ExoPlayerModule_ProvideHttpDataSourceFactoryFactory;
import tech.galvatix.player.internal.core.di.ExoPlayerModule_ProvideTrackSelectorFactory;
import tech.galvatix.player.internal.core.di.ExoPlayerModule_ProvideVideoTrackParserFactory;
import tech.galvatix.player.internal.core.di.FeatureTogglesModule;
import tech.galvatix.player.internal.core.di.GsonModule;
import tech.galvatix.player.internal.core.di.GsonModule_ProvideGsonFactory;
import tech.galvatix.player.internal.core.di.NetworkModule;
import tech.galvatix.player.internal.core.di.NetworkModule_GetDrmTypesFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideHttpClientFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideInteractorInputFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideNetworkClientFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideProviderFactory;
import tech.galvatix.player.internal.core.di.NetworkModule_ProvideRepositoryFactory;
import tech.galvatix.player.internal.core.di.PlayerModule;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideCaptionErrorLoadListenerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideCaptionParserFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideComponentEventManagerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideContentParamsFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideEventManagerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideExoPlayerErrorCallbackFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideExoPlayerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideFragmentContainerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideHandlerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideIBaseUmaPlayerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideMediaSourceHelperFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvidePlayerCallbackHandlerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvidePlayerPreferenceFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvidePlayerPresenterFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvidePlayerStateDelegateFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideQualityTypeFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideTrackChangeListenerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideUmaErrorHandlingPolicyFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideUmaExoPlayerListenerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideUmaFragmentLifecycleListenerFactory;
import tech.galvatix.player.internal.core.di.PlayerModule_ProvideUmaPlayerFactory;
import tech.galvatix.player.internal.core.di.StatisticModule;
import tech.galvatix.player.internal.core.di.StatisticModule_ProvideDeviceIdFactory;
import tech.galvatix.player.internal.core.di.StatisticModule_ProvideStatisticHolderFactory;
import tech.galvatix.player.internal.core.di.StatisticModule_ProvideTemplateParamsFactory;
import tech.galvatix.player.internal.core.di.UndefinedContextModule;
import tech.galvatix.player.internal.core.di.UndefinedContextModule_ProvideContextFactory;
import tech.galvatix.player.internal.core.di.VisitorModule;
import tech.galvatix.player.internal.core.di.VisitorModule_ProvideProfileVisitorFactory;
import tech.galvatix.player.internal.core.di.VisitorModule_ProvideVisitorFactory;
import tech.galvatix.player.internal.core.di.VisitorModule_ProvideVisitorInputFactory;
import tech.galvatix.player.internal.core.di.VisitorModule_ProvideVisitorOutputFactory;
import tech.galvatix.player.internal.core.presentation.UmaFragmentLifecycleListener;
import tech.galvatix.player.internal.feature.markup.MarkupComponent;
import tech.galvatix.player.leanback.internal.core.RedesignedTvComponentController;
import tech.galvatix.player.leanback.internal.core.TvComponentController;
import tech.galvatix.player.leanback.pub.AbstractUmaPlayerFragment_MembersInjector;
import tech.galvatix.player.leanback.pub.RedesignedUmaPlayerFragment;
import tech.galvatix.player.leanback.pub.RedesignedUmaPlayerFragment_MembersInjector;
import tech.galvatix.player.leanback.pub.UmaPlayerFragment;
import tech.galvatix.player.leanback.pub.UmaPlayerFragment_MembersInjector;
import tech.galvatix.player.pub.view.AdvertPlayerController;
import tech.galvatix.player.pub.view.PlayerController;

/**
 * Only holds the Builder and the component class; the private constructor blocks instances, so
 * builder() is the only way in.
 */
public final class DaggerTvPlayerComponent {
    private DaggerTvPlayerComponent() {
    }

    /**
     * Each module field stays null until its setter runs, and build() decides what null means: a
     * fresh default for some modules, a required-module failure for others.
     */
    public static final class Builder {

        private AdvertisementModule advertisementModule;

        private TvComponentModule tvComponentModule;

        private StatisticModule statisticModule;

        private TvAdvertModule tvAdvertModule;

        private NetworkModule networkModule;

        private UndefinedContextModule undefinedContextModule;

        private ApplicationContextModule applicationContextModule;

        private VisitorModule visitorModule;

        private ExoPlayerModule exoPlayerModule;

        private PlayerModule playerModule;

        private GsonModule gsonModule;

        private Builder() {
        }

        /**
         * The argument is null-checked and then dropped rather than stored, so calling this has no
         * effect on what build() produces beyond rejecting null.
         */
        @Deprecated
        public Builder featureTogglesModule(FeatureTogglesModule featureTogglesModule) {
            Objects.requireNonNull(featureTogglesModule);
            return this;
        }

        /**
         * Like every setter here, this throws NullPointerException on null, so a field is never
         * reset to null once set; a second call replaces the earlier module, and returning this
         * allows chaining.
         */
        public Builder advertisementModule(AdvertisementModule advertisementModule) {
            this.advertisementModule = Objects.requireNonNull(advertisementModule);
            return this;
        }

        public Builder tvComponentModule(TvComponentModule tvComponentModule) {
            this.tvComponentModule = Objects.requireNonNull(tvComponentModule);
            return this;
        }

        public Builder statisticModule(StatisticModule statisticModule) {
            this.statisticModule = Objects.requireNonNull(statisticModule);
            return this;
        }

        public Builder tvAdvertModule(TvAdvertModule tvAdvertModule) {
            this.tvAdvertModule = Objects.requireNonNull(tvAdvertModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Objects.requireNonNull(networkModule);
            return this;
        }

        public Builder undefinedContextModule(UndefinedContextModule undefinedContextModule) {
            this.undefinedContextModule = Objects.requireNonNull(undefinedContextModule);
            return this;
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
            return this;
        }

        public Builder visitorModule(VisitorModule visitorModule) {
            this.visitorModule = Objects.requireNonNull(visitorModule);
            return this;
        }

        public Builder exoPlayerModule(ExoPlayerModule exoPlayerModule) {
            this.exoPlayerModule = Objects.requireNonNull(exoPlayerModule);
            return this;
        }

        public Builder playerModule(PlayerModule playerModule) {
            this.playerModule = Objects.requireNonNull(playerModule);
            return this;
        }

        public Builder gsonModule(GsonModule gsonModule) {
            this.gsonModule = Objects.requireNonNull(gsonModule);
            return this;
        }

        /**
         * Advertisement, network, visitor, ExoPlayer, player and Gson modules fall back to new
         * instances; TvComponentModule, StatisticModule, TvAdvertModule, UndefinedContextModule
         * and ApplicationContextModule have no fallback and go through Requirements.requireModule.
         */
        public TvPlayerComponent build() {
            // For example, a builder given only the five required modules leaves this null, so a
            // new AdvertisementModule is created here and stored on the builder.
            if (advertisementModule == null) {
                this.advertisementModule = new AdvertisementModule();
            }
            // Modules without a default instance must have been supplied.
            Requirements.requireModule(TvComponentModule.class, tvComponentModule);
            Requirements.requireModule(StatisticModule.class, statisticModule);
            Requirements.requireModule(TvAdvertModule.class, tvAdvertModule);
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            Requirements.requireModule(UndefinedContextModule.class, undefinedContextModule);
            Requirements.requireModule(ApplicationContextModule.class, applicationContextModule);
            if (visitorModule == null) {
                this.visitorModule = new VisitorModule();
            }
            if (exoPlayerModule == null) {
                this.exoPlayerModule = new ExoPlayerModule();
            }
            if (playerModule == null) {
                this.playerModule = new PlayerModule();
            }
            if (gsonModule == null) {
                this.gsonModule = new GsonModule();
            }
            // Defaults are written back into the builder's fields, so calling build() twice on one
            // builder hands the same default module instances to both components.
            return new TvPlayerComponentImpl(advertisementModule, tvComponentModule, statisticModule, tvAdvertModule, networkModule, undefinedContextModule, applicationContextModule, visitorModule, exoPlayerModule, playerModule, gsonModule);
        }
    }

    /**
     * Each call returns a new Builder with every module unset.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds one provider field per binding and answers the inject calls by reading them; all
     * fields are assigned once, in initialize, during construction.
     */
    private static final class TvPlayerComponentImpl implements TvPlayerComponent {
        /**
         * Fields use the raw InternalProvider type, so get() returns an untyped value and the
         * inject methods cast it to the member's type.
         */
        private InternalProvider context;

        private InternalProvider visitor;

        private InternalProvider profileVisitor;

        private InternalProvider httpClient;

        private InternalProvider playbackParamsHolder;

        private InternalProvider applicationContext;

        private InternalProvider playerPreference;

        private InternalProvider deviceId;

        private InternalProvider markupComponent;

        private InternalProvider componentEventManager;

        private InternalProvider gson;

        private InternalProvider drmTypes;

        private InternalProvider networkClient;

        private InternalProvider repository;

        private InternalProvider interactorInput;

        private InternalProvider visitorInput;

        private InternalProvider provider;

        private InternalProvider eventManager;

        private InternalProvider playerStateDelegate;

        private InternalProvider trackSelector;

        private InternalProvider captionParser;

        private InternalProvider qualityType;

        private InternalProvider videoTrackParser;

        private InternalProvider playerCallbackHandler;

        private InternalProvider handler;

        private InternalProvider bandwidthMeter;

        private InternalProvider exoPlayerErrorCallback;

        private InternalProvider umaExoPlayerListener;

        private InternalProvider trackChangeListener;

        private InternalProvider defaultHttpDataSourceFactory;

        private InternalProvider httpDataSourceFactory;

        private InternalProvider captionErrorLoadListener;

        private InternalProvider captionsHttpDataSourceFactory;

        private InternalProvider contentParams;

        private InternalProvider umaErrorHandlingPolicy;

        private InternalProvider mediaSourceHelper;

        private InternalProvider exoPlayer;

        private InternalProvider playerPresenter;

        private InternalProvider umaPlayer;

        private InternalProvider baseUmaPlayer;

        private InternalProvider vastErrorRepository;

        private InternalProvider vastErrorInteractor;

        private InternalProvider advertViewPresenter;

        private InternalProvider advertPlayerController;

        private InternalProvider umaFragmentLifecycleListener;

        private InternalProvider fragmentContainer;

        private InternalProvider templateParams;

        private InternalProvider visitorOutput;

        private InternalProvider templateParamsUpdateComponent;

        private InternalProvider statisticHolder;

        private InternalProvider advertRepository;

        private InternalProvider vastInteractor;

        private InternalProvider creativeInteractor;

        private InternalProvider tvVisualPlaybackHandler;

        private InternalProvider advertisementManager;

        private InternalProvider errorLoggerRepository;

        private InternalProvider errorLoggerComponent;

        private InternalProvider leanbackPlayerAdapter;

        private InternalProvider tvComponentController;

        private InternalProvider redesignedTvComponentController;

        /**
         * Everything is wired here, so a component is complete as soon as build() returns.
         */
        TvPlayerComponentImpl(AdvertisementModule advertisementModuleParam, TvComponentModule tvComponentModuleParam, StatisticModule statisticModuleParam, TvAdvertModule tvAdvertModuleParam, NetworkModule networkModuleParam, UndefinedContextModule undefinedContextModuleParam, ApplicationContextModule applicationContextModuleParam, VisitorModule visitorModuleParam, ExoPlayerModule exoPlayerModuleParam, PlayerModule playerModuleParam, GsonModule gsonModuleParam) {
            initialize(advertisementModuleParam, tvComponentModuleParam, statisticModuleParam, tvAdvertModuleParam, networkModuleParam, undefinedContextModuleParam, applicationContextModuleParam, visitorModuleParam, exoPlayerModuleParam, playerModuleParam, gsonModuleParam);
        }

        /**
         * Statement order matters: each factory receives provider fields assigned earlier in this
         * method, and moving a line above one it reads would pass a still-null field into
         * create().
         */
        private void initialize(AdvertisementModule advertisementModuleParam, TvComponentModule tvComponentModuleParam, StatisticModule statisticModuleParam, TvAdvertModule tvAdvertModuleParam, NetworkModule networkModuleParam, UndefinedContextModule undefinedContextModuleParam, ApplicationContextModule applicationContextModuleParam, VisitorModule visitorModuleParam, ExoPlayerModule exoPlayerModuleParam, PlayerModule playerModuleParam, GsonModule gsonModuleParam) {
            // Takes only its module, which is why it can come first; many later bindings such as
            // markupComponent, networkClient and trackSelector read it.
            this.context = CachedProviders.cache(UndefinedContextModule_ProvideContextFactory.create(undefinedContextModuleParam));
            this.visitor = CachedProviders.cache(VisitorModule_ProvideVisitorFactory.create(visitorModuleParam));
            // Reads the visitor field set on the previous line, and httpClient below reads this
            // one, giving the chain visitor to profileVisitor to httpClient.
            this.profileVisitor = CachedProviders.cache(VisitorModule_ProvideProfileVisitorFactory.create(visitorModuleParam, visitor));
            this.httpClient = CachedProviders.cache(NetworkModule_ProvideHttpClientFactory.create(networkModuleParam, profileVisitor));
            // This ComponentModule factory, like the later ones for templateParamsUpdateComponent
            // and the error logger, receives the TvComponentModule instance.
            this.playbackParamsHolder = CachedProviders.cache(ComponentModule_ProvidePlaybackParamsHolderFactory.create(tvComponentModuleParam));
            this.applicationContext = CachedProviders.cache(ApplicationContextModule_ProvideApplicationContextFactory.create(applicationContextModuleParam));
            this.playerPreference = CachedProviders.cache(PlayerModule_ProvidePlayerPreferenceFactory.create(playerModuleParam, applicationContext));
            // Needs both context and playerPreference, so it follows them; deviceId then feeds
            // markup, statistics, data source factories, template params and the error logger
            // repository.
            this.deviceId = CachedProviders.cache(StatisticModule_ProvideDeviceIdFactory.create(statisticModuleParam, context, playerPreference));
            // Read only by injectPrimaryComponentController, so no other binding here depends on
            // it.
            this.markupComponent = CachedProviders.cache(TvComponentModule_ProvideMarkupComponentFactory.create(tvComponentModuleParam, context, httpClient, playbackParamsHolder, deviceId));
            this.componentEventManager = CachedProviders.cache(PlayerModule_ProvideComponentEventManagerFactory.create(playerModuleParam));
            this.gson = CachedProviders.cache(GsonModule_ProvideGsonFactory.create(gsonModuleParam));
            this.drmTypes = CachedProviders.cache(NetworkModule_GetDrmTypesFactory.create(networkModuleParam, applicationContext));
            this.networkClient = CachedProviders.cache(NetworkModule_ProvideNetworkClientFactory.create(networkModuleParam, context, httpClient));
            this.repository = CachedProviders.cache(NetworkModule_ProvideRepositoryFactory.create(networkModuleParam, networkClient, gson));
            this.interactorInput = CachedProviders.cache(NetworkModule_ProvideInteractorInputFactory.create(networkModuleParam, context, gson, drmTypes, repository));
            this.visitorInput = CachedProviders.cache(VisitorModule_ProvideVisitorInputFactory.create(visitorModuleParam, visitor));
            // Combines the event manager with the network chain: networkClient and gson build
            // repository, and repository plus drmTypes build interactorInput.
            this.provider = CachedProviders.cache(NetworkModule_ProvideProviderFactory.create(networkModuleParam, componentEventManager, interactorInput, visitorInput, gson));
            this.eventManager = CachedProviders.cache(PlayerModule_ProvideEventManagerFactory.create(playerModuleParam));
            this.playerStateDelegate = CachedProviders.cache(PlayerModule_ProvidePlayerStateDelegateFactory.create(playerModuleParam));
            this.trackSelector = CachedProviders.cache(ExoPlayerModule_ProvideTrackSelectorFactory.create(exoPlayerModuleParam, context));
            this.captionParser = CachedProviders.cache(PlayerModule_ProvideCaptionParserFactory.create(playerModuleParam, trackSelector));
            this.qualityType = CachedProviders.cache(PlayerModule_ProvideQualityTypeFactory.create(playerModuleParam, context));
            this.videoTrackParser = CachedProviders.cache(ExoPlayerModule_ProvideVideoTrackParserFactory.create(exoPlayerModuleParam, qualityType, trackSelector));
            this.playerCallbackHandler = CachedProviders.cache(PlayerModule_ProvidePlayerCallbackHandlerFactory.create(playerModuleParam));
            this.handler = CachedProviders.cache(PlayerModule_ProvideHandlerFactory.create(playerModuleParam));
            this.bandwidthMeter = CachedProviders.cache(ExoPlayerModule_GetDefaultDefaultBandwidthMeterFactory.create(exoPlayerModuleParam, context));
            // The ExoPlayer error callback is built from provider, linking the network chain into
            // the player listener and ExoPlayer bindings below.
            this.exoPlayerErrorCallback = CachedProviders.cache(PlayerModule_ProvideExoPlayerErrorCallbackFactory.create(playerModuleParam, provider));
            // Gathers eight providers (handler, event managers, visitor input, track parser,
            // bandwidth meter, callback handler, error callback), so every one of them must be
            // assigned above.
            this.umaExoPlayerListener = CachedProviders.cache(PlayerModule_ProvideUmaExoPlayerListenerFactory.create(playerModuleParam, handler, eventManager, visitorInput, videoTrackParser, bandwidthMeter, playerCallbackHandler, componentEventManager, exoPlayerErrorCallback));
            this.trackChangeListener = CachedProviders.cache(PlayerModule_ProvideTrackChangeListenerFactory.create(playerModuleParam, umaExoPlayerListener, visitorInput));
            this.defaultHttpDataSourceFactory = CachedProviders.cache(ExoPlayerModule_ProvideDefaultHttpDataSourceFactoryFactory.create(exoPlayerModuleParam, deviceId));
            this.httpDataSourceFactory = CachedProviders.cache(ExoPlayerModule_ProvideHttpDataSourceFactoryFactory.create(exoPlayerModuleParam, context, bandwidthMeter, defaultHttpDataSourceFactory));
            this.captionErrorLoadListener = CachedProviders.cache(PlayerModule_ProvideCaptionErrorLoadListenerFactory.create(playerModuleParam, captionParser, trackSelector, playerPreference, componentEventManager));
            this.captionsHttpDataSourceFactory = CachedProviders.cache(ExoPlayerModule_ProvideCaptionsHttpDataSourceFactoryFactory.create(exoPlayerModuleParam, deviceId));
            // Collects the data source factories and listeners built just above into one
            // content-params binding that mediaSourceHelper reads.
            this.contentParams = CachedProviders.cache(PlayerModule_ProvideContentParamsFactory.create(playerModuleParam, playerCallbackHandler, trackChangeListener, defaultHttpDataSourceFactory, httpDataSourceFactory, captionErrorLoadListener, captionsHttpDataSourceFactory));
            this.umaErrorHandlingPolicy = CachedProviders.cache(PlayerModule_ProvideUmaErrorHandlingPolicyFactory.create(playerModuleParam));
            this.mediaSourceHelper = CachedProviders.cache(PlayerModule_ProvideMediaSourceHelperFactory.create(playerModuleParam, context, deviceId, contentParams, umaExoPlayerListener, umaErrorHandlingPolicy, bandwidthMeter));
            // The ExoPlayer binding depends on nearly the whole playback chain and is in turn read
            // by playerPresenter, tvVisualPlaybackHandler, leanbackPlayerAdapter and both
            // component controllers.
            this.exoPlayer = CachedProviders.cache(PlayerModule_ProvideExoPlayerFactory.create(playerModuleParam, applicationContext, captionParser, videoTrackParser, trackSelector, playerPreference, mediaSourceHelper, bandwidthMeter, umaExoPlayerListener, componentEventManager, eventManager, exoPlayerErrorCallback));
            this.playerPresenter = CachedProviders.cache(PlayerModule_ProvidePlayerPresenterFactory.create(playerModuleParam, applicationContext, provider, eventManager, componentEventManager, visitor, playerStateDelegate, exoPlayer));
            // umaPlayer wraps playerPresenter and baseUmaPlayer wraps umaPlayer; baseUmaPlayer is
            // the one the fragments receive as their PlayerController.
            this.umaPlayer = CachedProviders.cache(PlayerModule_ProvideUmaPlayerFactory.create(playerModuleParam, playerPresenter));
            this.baseUmaPlayer = CachedProviders.cache(PlayerModule_ProvideIBaseUmaPlayerFactory.create(playerModuleParam, umaPlayer));
            this.vastErrorRepository = CachedProviders.cache(AdvertisementModule_ProvideVastErrorRepositoryFactory.create(advertisementModuleParam, httpClient));
            this.vastErrorInteractor = CachedProviders.cache(AdvertisementModule_ProvideVastErrorInteractorFactory.create(advertisementModuleParam, vastErrorRepository));
            // Shared by advertPlayerController and by both component controllers, which all
            // receive this same provider field.
            this.advertViewPresenter = CachedProviders.cache(TvAdvertModule_ProvideAdvertViewPresenterFactory.create(tvAdvertModuleParam, httpClient, vastErrorInteractor, eventManager, componentEventManager, gson));
            this.advertPlayerController = CachedProviders.cache(TvAdvertModule_ProvideAdvertPlayerControllerFactory.create(tvAdvertModuleParam, advertViewPresenter));
            this.umaFragmentLifecycleListener = CachedProviders.cache(PlayerModule_ProvideUmaFragmentLifecycleListenerFactory.create(playerModuleParam, componentEventManager));
            this.fragmentContainer = CachedProviders.cache(PlayerModule_ProvideFragmentContainerFactory.create(playerModuleParam, context));
            this.templateParams = CachedProviders.cache(StatisticModule_ProvideTemplateParamsFactory.create(statisticModuleParam, context, deviceId));
            this.visitorOutput = CachedProviders.cache(VisitorModule_ProvideVisitorOutputFactory.create(visitorModuleParam, visitor));
            // Needs baseUmaPlayer, so it sits after the player chain; statisticHolder and
            // vastInteractor below both depend on it.
            this.templateParamsUpdateComponent = CachedProviders.cache(ComponentModule_ProvideTemplateParamsUpdateComponentFactory.create(tvComponentModuleParam, eventManager, componentEventManager, templateParams, visitorOutput, baseUmaPlayer, playerPreference));
            this.statisticHolder = CachedProviders.cache(StatisticModule_ProvideStatisticHolderFactory.create(statisticModuleParam, deviceId, httpClient, playbackParamsHolder, templateParamsUpdateComponent));
            this.advertRepository = CachedProviders.cache(AdvertisementModule_ProvideAdvertRepositoryFactory.create(advertisementModuleParam, httpClient));
            this.vastInteractor = CachedProviders.cache(AdvertisementModule_ProvideVastInteractorFactory.create(advertisementModuleParam, advertRepository, templateParamsUpdateComponent));
            this.creativeInteractor = CachedProviders.cache(AdvertisementModule_ProvideCreativeInteractorFactory.create(advertisementModuleParam));
            // Built on exoPlayer and consumed only by advertisementManager on the next line.
            this.tvVisualPlaybackHandler = CachedProviders.cache(TvComponentModule_ProvideTvVisualPlaybackHandlerFactory.create(tvComponentModuleParam, exoPlayer));
            this.advertisementManager = CachedProviders.cache(AdvertisementModule_ProvideAdvertisementManagerFactory.create(advertisementModuleParam, vastInteractor, creativeInteractor, vastErrorInteractor, componentEventManager, tvVisualPlaybackHandler));
            this.errorLoggerRepository = CachedProviders.cache(ComponentModule_ProvideErrorLoggerRepositoryFactory.create(tvComponentModuleParam, gson, deviceId, httpClient));
            this.errorLoggerComponent = CachedProviders.cache(ComponentModule_ProvideErrorLoggerComponentFactory.create(tvComponentModuleParam, playbackParamsHolder, errorLoggerRepository, componentEventManager));
            this.leanbackPlayerAdapter = CachedProviders.cache(TvComponentModule_ProvideLeanbackPlayerAdapterFactory.create(tvComponentModuleParam, context, exoPlayer));
            // Used for UmaPlayerFragment; it takes the same fourteen providers in the same order
            // as the redesigned controller below, so both see the same graph.
            this.tvComponentController = CachedProviders.cache(TvComponentModule_ProvideTvComponentControllerFactory.create(tvComponentModuleParam, context, exoPlayer, eventManager, fragmentContainer, statisticHolder, baseUmaPlayer, advertPlayerController, playerPreference, advertisementManager, playbackParamsHolder, errorLoggerComponent, leanbackPlayerAdapter, componentEventManager, advertViewPresenter));
            // Identical inputs to tvComponentController, differing only in the factory;
            // RedesignedUmaPlayerFragment receives this one.
            this.redesignedTvComponentController = CachedProviders.cache(TvComponentModule_ProvideRedesignedTvComponentControllerFactory.create(tvComponentModuleParam, context, exoPlayer, eventManager, fragmentContainer, statisticHolder, baseUmaPlayer, advertPlayerController, playerPreference, advertisementManager, playbackParamsHolder, errorLoggerComponent, leanbackPlayerAdapter, componentEventManager, advertViewPresenter));
        }

        /**
         * Each public inject delegates to a private helper that returns the instance; the returned
         * value is ignored here.
         */
        @Override
        public void inject(PrimaryComponentController primaryComponentController) {
            injectPrimaryComponentController(primaryComponentController);
        }

        @Override
        public void inject(UmaPlayerFragment umaPlayerFragment) {
            injectUmaPlayerFragment(umaPlayerFragment);
        }

        @Override
        public void inject(RedesignedUmaPlayerFragment redesignedUmaPlayerFragment) {
            injectRedesignedUmaPlayerFragment(redesignedUmaPlayerFragment);
        }

        private PrimaryComponentController injectPrimaryComponentController(PrimaryComponentController instance) {
            // The cast to MarkupComponent throws ClassCastException if the binding yields another
            // type, so the failure shows up at injection time.
            PrimaryComponentController_MembersInjector.injectSetMarkupComponent$player_leanbackRelease(instance, (MarkupComponent) markupComponent.get());
            return instance;
        }

        /**
         * Sets the three members declared on the shared abstract fragment type first, then the TV
         * component controller specific to UmaPlayerFragment.
         */
        private UmaPlayerFragment injectUmaPlayerFragment(UmaPlayerFragment instance) {
            AbstractUmaPlayerFragment_MembersInjector.injectSetPlayerController(instance, (PlayerController) baseUmaPlayer.get());
            AbstractUmaPlayerFragment_MembersInjector.injectSetAdvertPlayerController(instance, (AdvertPlayerController) advertPlayerController.get());
            AbstractUmaPlayerFragment_MembersInjector.injectSetLifecycleListener$player_leanbackRelease(instance, (UmaFragmentLifecycleListener) umaFragmentLifecycleListener.get());
            UmaPlayerFragment_MembersInjector.injectSetComponentController(instance, (TvComponentController) tvComponentController.get());
            return instance;
        }

        /**
         * Receives the same player controller, advert controller and lifecycle listener providers
         * as injectUmaPlayerFragment; only the component controller provider differs.
         */
        private RedesignedUmaPlayerFragment injectRedesignedUmaPlayerFragment(RedesignedUmaPlayerFragment instance) {
            AbstractUmaPlayerFragment_MembersInjector.injectSetPlayerController(instance, (PlayerController) baseUmaPlayer.get());
            AbstractUmaPlayerFragment_MembersInjector.injectSetAdvertPlayerController(instance, (AdvertPlayerController) advertPlayerController.get());
            AbstractUmaPlayerFragment_MembersInjector.injectSetLifecycleListener$player_leanbackRelease(instance, (UmaFragmentLifecycleListener) umaFragmentLifecycleListener.get());
            RedesignedUmaPlayerFragment_MembersInjector.injectSetComponentController(instance, (RedesignedTvComponentController) redesignedTvComponentController.get());
            return instance;
        }
    }
}
