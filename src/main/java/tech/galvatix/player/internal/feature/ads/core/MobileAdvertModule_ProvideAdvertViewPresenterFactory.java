/*
 * Builds an AdvertViewPresenter for a Dagger graph from six dependencies: an Android Context, an
 * OkHttpClient, a VastErrorInteractor, a ComponentEventManager, an EventManager and a Gson
 * instance. Each dependency arrives as its own Provider, held in a final field from construction.
 * get resolves all six and hands them, with the module, to the static provide method. That method
 * calls MobileAdvertModule.provideAdvertViewPresenter and rejects a null result.
 */
package tech.galvatix.player.internal.feature.ads.core;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.core.component.EventManager;
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor;
import tech.galvatix.player.internal.feature.ads.core.presenter.AdvertViewPresenter;

/**
 * Records UndefinedContext as a qualifier used by one of this binding's dependencies, and
 * Singleton as the scope of the bound presenter.
 */
@DaggerGenerated
@QualifierMetadata("tech.galvatix.player.internal.core.di.UndefinedContext")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileAdvertModule_ProvideAdvertViewPresenterFactory implements Factory<AdvertViewPresenter> {
  private final MobileAdvertModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<VastErrorInteractor> interactorProvider;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<Gson> gsonProvider;

  public MobileAdvertModule_ProvideAdvertViewPresenterFactory(MobileAdvertModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<VastErrorInteractor> interactorProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<EventManager> eventManagerProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.interactorProvider = interactorProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AdvertViewPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order,
    // context first and gson last. A provider that throws stops the rest. With no caching here,
    // each call builds a fresh presenter unless the module itself reuses one.
    return provideAdvertViewPresenter(module, contextProvider.get(), clientProvider.get(), interactorProvider.get(), componentEventManagerProvider.get(), eventManagerProvider.get(), gsonProvider.get());
  }

  public static MobileAdvertModule_ProvideAdvertViewPresenterFactory create(MobileAdvertModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<VastErrorInteractor> interactorProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<EventManager> eventManagerProvider, Provider<Gson> gsonProvider) {
    return new MobileAdvertModule_ProvideAdvertViewPresenterFactory(module, contextProvider, clientProvider, interactorProvider, componentEventManagerProvider, eventManagerProvider, gsonProvider);
  }

  public static AdvertViewPresenter provideAdvertViewPresenter(MobileAdvertModule instance,
      Context context, OkHttpClient client, VastErrorInteractor interactor,
      ComponentEventManager componentEventManager, EventManager eventManager, Gson gson) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // presenter reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertViewPresenter(context, client, interactor, componentEventManager, eventManager, gson));
  }
}
