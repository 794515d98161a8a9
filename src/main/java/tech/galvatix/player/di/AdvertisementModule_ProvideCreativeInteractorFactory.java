/*
 * Yields a CreativeInteractor by calling the module's no-argument provideCreativeInteractor, with
 * no dependencies of its own. Each get() calls the module again and rejects a null result.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.components.advert.domain.interactor.CreativeInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertisementModule_ProvideCreativeInteractorFactory implements Factory<CreativeInteractor> {
  public final AdvertisementModule module;

  public AdvertisementModule_ProvideCreativeInteractorFactory(AdvertisementModule module) {
    this.module = module;
  }

  @Override
  public CreativeInteractor get() {
    return provideCreativeInteractor(module);
  }

  public static AdvertisementModule_ProvideCreativeInteractorFactory create(
      AdvertisementModule module) {
    return new AdvertisementModule_ProvideCreativeInteractorFactory(module);
  }

  public static CreativeInteractor provideCreativeInteractor(AdvertisementModule instance) {
    // Preconditions turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCreativeInteractor());
  }
}
