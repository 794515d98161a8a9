/*
 * Dagger factory for RedesignedTvComponentController that stores the module plus fourteen
 * providers and, on each get, resolves them and hands them to
 * TvComponentModule.provideRedesignedTvComponentController. Twelve dependencies are resolved at
 * once, while AdvertisementManager and TvAdvertViewPresenter are passed as DoubleCheck.lazy
 * wrappers, so those two are created only if the controller asks for them, and then at most once
 * per wrapper. The finished controller passes through valvovia.Kl.a.c before it is returned.
 */
package tech.galvatix.player.leanback.internal.core.di;

import android.content.Context;
import android.view.ViewGroup;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import valvovia.h4.a;

import tech.galvatix.player.internal.core.PlayerPreferences;
import tech.galvatix.player.internal.core.component.EventManager;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager;
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer;
import tech.galvatix.player.internal.feature.reporting.errorlogger.ErrorLoggerComponent;
import tech.galvatix.player.internal.feature.statistics.StatisticHolder;
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder;
import tech.galvatix.player.leanback.internal.core.RedesignedTvComponentController;
import tech.galvatix.player.leanback.internal.feature.ads.core.presenter.TvAdvertViewPresenter;
import tech.galvatix.player.pub.view.AdvertPlayerController;
import tech.galvatix.player.pub.view.PlayerController;

public final class TvComponentModule_ProvideRedesignedTvComponentControllerFactory implements Factory<RedesignedTvComponentController> {
    private final TvComponentModule module;
    private final Provider<Context> contextProvider;
    private final Provider<UmaExoPlayer> playerProvider;
    private final Provider<EventManager> managerProvider;
    private final Provider<ViewGroup> groupProvider;
    private final Provider<StatisticHolder> holderProvider;
    private final Provider<PlayerController> controllerProvider;
    private final Provider<AdvertPlayerController> advertControllerProvider;
    private final Provider<PlayerPreferences> preferencesProvider;
    /**
     * Never called directly with get; it is wrapped lazily inside get, so creating the
     * AdvertisementManager is put off until the controller first reads it.
     */
    private final Provider<AdvertisementManager> advertisementManagerProvider;
    private final Provider<PlaybackParamsHolder> paramsHolderProvider;
    private final Provider<ErrorLoggerComponent> errorLoggerProvider;
    private final Provider<a> helperProvider;
    private final Provider<ComponentEventManager> componentEventManagerProvider;
    /**
     * Like advertisementManagerProvider, this is only handed over wrapped in DoubleCheck.lazy, so
     * no TvAdvertViewPresenter is built unless the controller requests one.
     */
    private final Provider<TvAdvertViewPresenter> presenterProvider;

    /**
     * Only copies references; no provider is called here, so nothing in the dependency graph is
     * created until get runs.
     */
    public TvComponentModule_ProvideRedesignedTvComponentControllerFactory(TvComponentModule module, Provider<Context> contextProvider, Provider<UmaExoPlayer> playerProvider, Provider<EventManager> managerProvider, Provider<ViewGroup> groupProvider, Provider<StatisticHolder> holderProvider, Provider<PlayerController> controllerProvider, Provider<AdvertPlayerController> advertControllerProvider, Provider<PlayerPreferences> preferencesProvider, Provider<AdvertisementManager> advertisementManagerProvider, Provider<PlaybackParamsHolder> paramsHolderProvider, Provider<ErrorLoggerComponent> errorLoggerProvider, Provider<a> helperProvider, Provider<ComponentEventManager> componentEventManagerProvider, Provider<TvAdvertViewPresenter> presenterProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.playerProvider = playerProvider;
        this.managerProvider = managerProvider;
        this.groupProvider = groupProvider;
        this.holderProvider = holderProvider;
        this.controllerProvider = controllerProvider;
        this.advertControllerProvider = advertControllerProvider;
        this.preferencesProvider = preferencesProvider;
        this.advertisementManagerProvider = advertisementManagerProvider;
        this.paramsHolderProvider = paramsHolderProvider;
        this.errorLoggerProvider = errorLoggerProvider;
        this.helperProvider = helperProvider;
        this.componentEventManagerProvider = componentEventManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public RedesignedTvComponentController get() {
        // Argument order must match the static method's parameter list: after the module,
        // positions ten and fifteen take the lazy wrappers for AdvertisementManager and
        // TvAdvertViewPresenter. New wrappers are made on each call, so a value cached inside one
        // wrapper belongs only to the controller built by that call.
        return provideRedesignedTvComponentController(module, contextProvider.get(), playerProvider.get(), managerProvider.get(), groupProvider.get(), holderProvider.get(), controllerProvider.get(), advertControllerProvider.get(), preferencesProvider.get(), DoubleCheck.lazy(advertisementManagerProvider), paramsHolderProvider.get(), errorLoggerProvider.get(), helperProvider.get(), componentEventManagerProvider.get(), DoubleCheck.lazy(presenterProvider));
    }

    /**
     * Static entry point that does the same as the constructor with the same argument order; no
     * dependency is resolved yet.
     */
    public static TvComponentModule_ProvideRedesignedTvComponentControllerFactory create(TvComponentModule module, Provider<Context> contextProvider, Provider<UmaExoPlayer> playerProvider, Provider<EventManager> managerProvider, Provider<ViewGroup> groupProvider, Provider<StatisticHolder> holderProvider, Provider<PlayerController> controllerProvider, Provider<AdvertPlayerController> advertControllerProvider, Provider<PlayerPreferences> preferencesProvider, Provider<AdvertisementManager> advertisementManagerProvider, Provider<PlaybackParamsHolder> paramsHolderProvider, Provider<ErrorLoggerComponent> errorLoggerProvider, Provider<a> helperProvider, Provider<ComponentEventManager> componentEventManagerProvider, Provider<TvAdvertViewPresenter> presenterProvider) {
        return new TvComponentModule_ProvideRedesignedTvComponentControllerFactory(module, contextProvider, playerProvider, managerProvider, groupProvider, holderProvider, controllerProvider, advertControllerProvider, preferencesProvider, advertisementManagerProvider, paramsHolderProvider, errorLoggerProvider, helperProvider, componentEventManagerProvider, presenterProvider);
    }

    /**
     * Accepts already resolved values plus the two valvovia.Pg.a wrappers, so code that holds
     * these instances can build a controller without going through any provider.
     */
    public static RedesignedTvComponentController provideRedesignedTvComponentController(TvComponentModule instance, Context context, UmaExoPlayer player, EventManager eventManager, ViewGroup group, StatisticHolder statisticHolder, PlayerController controller, AdvertPlayerController advertPlayerController, PlayerPreferences preferences, valvovia.Pg.a<AdvertisementManager> advertisementManager, PlaybackParamsHolder paramsHolder, ErrorLoggerComponent errorLogger, a helper, ComponentEventManager componentEventManager, valvovia.Pg.a<TvAdvertViewPresenter> presenter) {
        RedesignedTvComponentController componentController = instance.provideRedesignedTvComponentController(context, player, eventManager, group, statisticHolder, controller, advertPlayerController, preferences, advertisementManager, paramsHolder, errorLogger, helper, componentEventManager, presenter);
        // The controller goes through valvovia.Kl.a.c before it is returned, whereas the
        // MarkupComponent and VisualPlaybackHandler factories use
        // Preconditions.checkNotNullFromProvides at this step.
        valvovia.Kl.a.c(componentController);
        return componentController;
    }
}
