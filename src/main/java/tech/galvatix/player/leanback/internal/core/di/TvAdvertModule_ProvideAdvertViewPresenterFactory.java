/*
 * Produces the TvAdvertViewPresenter binding from five inputs: an OkHttpClient, a
 * VastErrorInteractor, an EventManager, a ComponentEventManager and a Gson instance. The component
 * creates it with its httpClient, vastErrorInteractor, eventManager, componentEventManager and
 * gson providers. Each get() pulls one value from every provider and hands them to the static
 * provideAdvertViewPresenter, which calls TvAdvertModule and passes the result through
 * Requirements.requireProvided.
 */
package tech.galvatix.player.leanback.internal.core.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import valvovia.checks.Requirements;
import valvovia.inject.ProvisionFactory;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.core.component.EventManager;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor;
import tech.galvatix.player.leanback.internal.feature.ads.core.presenter.TvAdvertViewPresenter;

public final class TvAdvertModule_ProvideAdvertViewPresenterFactory implements ProvisionFactory<TvAdvertViewPresenter> {
    private final TvAdvertModule module;

    /**
     * All five inputs are stored as providers, so none is requested until get() runs.
     */
    private final Provider<OkHttpClient> clientProvider;

    private final Provider<VastErrorInteractor> interactorProvider;

    private final Provider<EventManager> managerProvider;

    private final Provider<ComponentEventManager> componentManagerProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Stores the module and providers as given without checks; the component passes fields it
     * assigned earlier in initialize.
     */
    public TvAdvertModule_ProvideAdvertViewPresenterFactory(TvAdvertModule module,
                                                            Provider<OkHttpClient> clientProvider,
                                                            Provider<VastErrorInteractor> interactorProvider,
                                                            Provider<EventManager> managerProvider,
                                                            Provider<ComponentEventManager> componentManagerProvider,
                                                            Provider<Gson> gsonProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.interactorProvider = interactorProvider;
        this.managerProvider = managerProvider;
        this.componentManagerProvider = componentManagerProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public TvAdvertViewPresenter get() {
        // The five providers are called left to right in argument order, and each call happens on
        // every get(), so the source providers decide whether values are reused.
        return provideAdvertViewPresenter(module, clientProvider.get(), interactorProvider.get(), managerProvider.get(), componentManagerProvider.get(), gsonProvider.get());
    }

    /**
     * Used by the component's initialize instead of the constructor; the parameter order here must
     * match the providers passed there.
     */
    public static TvAdvertModule_ProvideAdvertViewPresenterFactory create(TvAdvertModule module,
                                                                          Provider<OkHttpClient> clientProvider,
                                                                          Provider<VastErrorInteractor> interactorProvider,
                                                                          Provider<EventManager> managerProvider,
                                                                          Provider<ComponentEventManager> componentManagerProvider,
                                                                          Provider<Gson> gsonProvider) {
        return new TvAdvertModule_ProvideAdvertViewPresenterFactory(module, clientProvider, interactorProvider, managerProvider, componentManagerProvider, gsonProvider);
    }

    public static TvAdvertViewPresenter provideAdvertViewPresenter(TvAdvertModule instance,
                                                                   OkHttpClient client,
                                                                   VastErrorInteractor interactor,
                                                                   EventManager manager,
                                                                   ComponentEventManager componentManager,
                                                                   Gson gson) {
        // Argument order must match the module method: client, VAST error interactor, event
        // manager, component event manager, then Gson.
        TvAdvertViewPresenter presenter = instance.provideAdvertViewPresenter(client, interactor, manager, componentManager, gson);
        // Passes the module's result through Requirements.requireProvided before it is returned.
        Requirements.requireProvided(presenter);
        return presenter;
    }
}
