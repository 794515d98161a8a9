/*
 * Produces the AdvertPlayerController binding by asking TvAdvertModule to wrap a
 * TvAdvertViewPresenter. The component calls create() with its advertViewPresenter provider; each
 * get() then pulls a presenter from that provider and goes through the static
 * provideAdvertPlayerController, which calls the module and passes the result to
 * Requirements.requireProvided before returning it.
 */
package tech.galvatix.player.leanback.internal.core.di;

import javax.inject.Provider;

import valvovia.checks.Requirements;
import valvovia.inject.ProvisionFactory;

import tech.galvatix.player.leanback.internal.feature.ads.core.presenter.TvAdvertViewPresenter;
import tech.galvatix.player.pub.view.AdvertPlayerController;

public final class TvAdvertModule_ProvideAdvertPlayerControllerFactory implements ProvisionFactory<AdvertPlayerController> {
    private final TvAdvertModule module;

    /**
     * Kept as a provider rather than a presenter, so a presenter is requested from it on every
     * get().
     */
    private final Provider<TvAdvertViewPresenter> presenterProvider;

    public TvAdvertModule_ProvideAdvertPlayerControllerFactory(TvAdvertModule module,
                                                               Provider<TvAdvertViewPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public AdvertPlayerController get() {
        // Calling presenterProvider.get() here, not in the constructor, defers presenter creation
        // until the controller is first requested.
        return provideAdvertPlayerController(module, presenterProvider.get());
    }

    public static TvAdvertModule_ProvideAdvertPlayerControllerFactory create(TvAdvertModule module,
                                                                             Provider<TvAdvertViewPresenter> presenterProvider) {
        return new TvAdvertModule_ProvideAdvertPlayerControllerFactory(module, presenterProvider);
    }

    /**
     * Static so the call to the module and the requireProvided check can be used with an already
     * obtained presenter, without a factory instance.
     */
    public static AdvertPlayerController provideAdvertPlayerController(TvAdvertModule instance,
                                                                       TvAdvertViewPresenter presenter) {
        AdvertPlayerController controller = instance.provideAdvertPlayerController(presenter);
        // Passes the module's result through Requirements.requireProvided before returning it.
        Requirements.requireProvided(controller);
        return controller;
    }
}
