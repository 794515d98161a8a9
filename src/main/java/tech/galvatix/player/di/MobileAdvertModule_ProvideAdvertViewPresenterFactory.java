/*
 * Supplies AdvertViewPresenter objects to a Dagger graph by forwarding to MobileAdvertModule.
 * get() pulls a Context, an OkHttpClient, a VastErrorInteractor and a ComponentEventManager from
 * the stored providers and hands them to the static provideAdvertViewPresenter, which calls the
 * module method and rejects a null result. The factory keeps no built presenter, so each get()
 * yields whatever the module method builds; any reuse has to come from how the component wraps
 * this factory.
 */
package tech.galvatix.player.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.components.advert.domain.interactor.VastErrorInteractor;
import tech.galvatix.player.components.advert.presentation.presenter.AdvertViewPresenter;
import tech.galvatix.player.components.controller.ComponentEventManager;

@DaggerGenerated
public final class MobileAdvertModule_ProvideAdvertViewPresenterFactory implements Factory<AdvertViewPresenter> {
  public final MobileAdvertModule module;

  public final Provider<Context> contextProvider;

  public final Provider<OkHttpClient> httpClientProvider;

  public final Provider<VastErrorInteractor> errorInteractorProvider;

  public final Provider<ComponentEventManager> componentEventManagerProvider;

  public MobileAdvertModule_ProvideAdvertViewPresenterFactory(MobileAdvertModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<VastErrorInteractor> errorInteractorProvider,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
    this.errorInteractorProvider = errorInteractorProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
  }

  @Override
  public AdvertViewPresenter get() {
    // Every call resolves all four providers again, left to right in argument order (context,
    // client, interactor, event manager), so an exception in an earlier provider stops the later
    // ones from running.
    return provideAdvertViewPresenter(module, contextProvider.get(), httpClientProvider.get(), errorInteractorProvider.get(), componentEventManagerProvider.get());
  }

  public static MobileAdvertModule_ProvideAdvertViewPresenterFactory create(MobileAdvertModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<VastErrorInteractor> errorInteractorProvider,
      Provider<ComponentEventManager> componentEventManagerProvider) {
    return new MobileAdvertModule_ProvideAdvertViewPresenterFactory(module, contextProvider, httpClientProvider, errorInteractorProvider, componentEventManagerProvider);
  }

  public static AdvertViewPresenter provideAdvertViewPresenter(MobileAdvertModule instance,
      Context context, OkHttpClient okHttpClient, VastErrorInteractor errorInteractor,
      ComponentEventManager componentEventManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertViewPresenter(context, okHttpClient, errorInteractor, componentEventManager));
  }
}
