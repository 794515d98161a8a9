/*
 * Provides a CreativeInteractor that the module builds with no inputs, so this factory holds only
 * the module and has no providers to resolve.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.internal.feature.ads.core.domain.interactor.CreativeInteractor;

public final class AdvertisementModule_ProvideCreativeInteractorFactory implements Factory<CreativeInteractor> {
  private final AdvertisementModule module;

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
    // Each call invokes provideCreativeInteractor afresh, and a null result throws a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCreativeInteractor());
  }
}
