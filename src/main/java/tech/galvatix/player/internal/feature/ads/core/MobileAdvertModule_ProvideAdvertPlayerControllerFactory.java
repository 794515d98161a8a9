/*
 * Supplies an AdvertPlayerController to a Dagger graph by asking a Provider for the
 * AdvertViewPresenter and passing it to MobileAdvertModule.provideAdvertPlayerController. The
 * static create builds the factory. get resolves the presenter on each call. The static provide
 * method does the module call plus the non-null check, so it can also be used with a presenter
 * that was already resolved.
 */
package tech.galvatix.player.internal.feature.ads.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.ads.core.presenter.AdvertViewPresenter;
import tech.galvatix.player.pub.view.AdvertPlayerController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileAdvertModule_ProvideAdvertPlayerControllerFactory implements Factory<AdvertPlayerController> {
  private final MobileAdvertModule module;

  private final Provider<AdvertViewPresenter> presenterProvider;

  public MobileAdvertModule_ProvideAdvertPlayerControllerFactory(MobileAdvertModule module,
      Provider<AdvertViewPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AdvertPlayerController get() {
    // Nothing is cached here: each get() fetches a presenter and calls the module method again.
    return provideAdvertPlayerController(module, presenterProvider.get());
  }

  public static MobileAdvertModule_ProvideAdvertPlayerControllerFactory create(MobileAdvertModule module,
      Provider<AdvertViewPresenter> presenterProvider) {
    return new MobileAdvertModule_ProvideAdvertPlayerControllerFactory(module, presenterProvider);
  }

  public static AdvertPlayerController provideAdvertPlayerController(
      MobileAdvertModule instance, AdvertViewPresenter presenter) {
    // Throws NullPointerException if the module method returns null, so get() never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertPlayerController(presenter));
  }
}
