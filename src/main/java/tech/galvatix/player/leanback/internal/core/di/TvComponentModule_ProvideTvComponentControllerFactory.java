/*
 * Dagger factory for TvComponentController with the same fourteen dependencies, in the same order,
 * as the redesigned controller's factory, but delegating to
 * TvComponentModule.provideTvComponentController instead. Each get resolves twelve providers
 * immediately and wraps AdvertisementManager and TvAdvertViewPresenter in DoubleCheck.lazy, so
 * those two are created only on first access and cached inside their wrapper. The result passes
 * through valvovia.Kl.a.c before being returned.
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
import tech.galvatix.player.leanback.internal.core.TvComponentController;
import tech.galvatix.player.leanback.internal.feature.ads.core.presenter.TvAdvertViewPresenter;
import tech.galvatix.player.pub.view.AdvertPlayerController;
import tech.galvatix.player.pub.view.PlayerController;

public final class TvComponentModule_ProvideTvComponentControllerFactory implements Factory<TvComponentController> {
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
     * Read only through DoubleCheck.lazy in get, which postpones building the AdvertisementManager
     * until the controller first uses it.
     */
    private final Provider<AdvertisementManager> advertisementManagerProvider;
    private final Provider<PlaybackParamsHolder> paramsHolderProvider;
    private final Provider<ErrorLoggerComponent> errorLoggerProvider;
    private final Provider<a> helperProvider;
    private final Provider<ComponentEventManager> componentEventManagerProvider;
    /**
     * Also handed over only as a lazy wrapper, so a TvAdvertViewPresenter exists only if the
     * controller asks for one.
     */
    private final Provider<TvAdvertViewPresenter> presenterProvider;

    /**
     * Stores the module and providers without calling any of them; dependencies are created only
     * when get runs.
     */
    public TvComponentModule_ProvideTvComponentControllerFactory(TvComponentModule module, Provider<Context> contextProvider, Provider<UmaExoPlayer> playerProvider, Provider<EventManager> managerProvider, Provider<ViewGroup> groupProvider, Provider<StatisticHolder> holderProvider, Provider<PlayerController> controllerProvider, Provider<AdvertPlayerController> advertControllerProvider, Provider<PlayerPreferences> preferencesProvider, Provider<AdvertisementManager> advertisementManagerProvider, Provider<PlaybackParamsHolder> paramsHolderProvider, Provider<ErrorLoggerComponent> errorLoggerProvider, Provider<a> helperProvider, Provider<ComponentEventManager> componentEventManagerProvider, Provider<TvAdvertViewPresenter> presenterProvider) {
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
    public TvComponentController get() {
        // Each call asks every eager provider again and builds fresh lazy wrappers, so two
        // controllers from separate get calls share a dependency only if its provider returns the
        // same instance. The two lazy arguments sit at positions ten and fifteen; keeping this
        // order aligned with the static method's parameters is required for the call to compile
        // with the intended types.
        return provideTvComponentController(module, contextProvider.get(), playerProvider.get(), managerProvider.get(), groupProvider.get(), holderProvider.get(), controllerProvider.get(), advertControllerProvider.get(), preferencesProvider.get(), DoubleCheck.lazy(advertisementManagerProvider), paramsHolderProvider.get(), errorLoggerProvider.get(), helperProvider.get(), componentEventManagerProvider.get(), DoubleCheck.lazy(presenterProvider));
    }

    /**
     * Static creation path with the same argument order as the constructor; calling it resolves
     * nothing.
     */
    public static TvComponentModule_ProvideTvComponentControllerFactory create(TvComponentModule module, Provider<Context> contextProvider, Provider<UmaExoPlayer> playerProvider, Provider<EventManager> managerProvider, Provider<ViewGroup> groupProvider, Provider<StatisticHolder> holderProvider, Provider<PlayerController> controllerProvider, Provider<AdvertPlayerController> advertControllerProvider, Provider<PlayerPreferences> preferencesProvider, Provider<AdvertisementManager> advertisementManagerProvider, Provider<PlaybackParamsHolder> paramsHolderProvider, Provider<ErrorLoggerComponent> errorLoggerProvider, Provider<a> helperProvider, Provider<ComponentEventManager> componentEventManagerProvider, Provider<TvAdvertViewPresenter> presenterProvider) {
        return new TvComponentModule_ProvideTvComponentControllerFactory(module, contextProvider, playerProvider, managerProvider, groupProvider, holderProvider, controllerProvider, advertControllerProvider, preferencesProvider, advertisementManagerProvider, paramsHolderProvider, errorLoggerProvider, helperProvider, componentEventManagerProvider, presenterProvider);
    }

    /**
     * Takes resolved values and the two valvovia.Pg.a wrappers directly, so a caller can build the
     * controller without providers.
     */
    public static TvComponentController provideTvComponentController(TvComponentModule instance, Context context, UmaExoPlayer player, EventManager eventManager, ViewGroup group, StatisticHolder statisticHolder, PlayerController controller, AdvertPlayerController advertPlayerController, PlayerPreferences preferences, valvovia.Pg.a<AdvertisementManager> advertisementManager, PlaybackParamsHolder paramsHolder, ErrorLoggerComponent errorLogger, a helper, ComponentEventManager componentEventManager, valvovia.Pg.a<TvAdvertViewPresenter> presenter) {
        TvComponentController componentController = instance.provideTvComponentController(context, player, eventManager, group, statisticHolder, controller, advertPlayerController, preferences, advertisementManager, paramsHolder, errorLogger, helper, componentEventManager, presenter);
        // Same step as in the redesigned controller's factory: the result passes through
        // valvovia.Kl.a.c before it reaches the caller.
        valvovia.Kl.a.c(componentController);
        return componentController;
    }
}
