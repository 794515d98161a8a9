/*
 * Exposes FeatureTogglesModule.provideFeatureTogglesRepository as a Dagger Factory of
 * IFeatureToggleRepository, using a Context pulled from its provider each time get() runs.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.feature.toggles.IFeatureToggleRepository;

public final class FeatureTogglesModule_ProvideFeatureTogglesRepositoryFactory implements Factory<IFeatureToggleRepository> {
  private final FeatureTogglesModule module;

  /**
   * Read only inside get(), so constructing this factory never touches a Context.
   */
  private final Provider<Context> contextProvider;

  public FeatureTogglesModule_ProvideFeatureTogglesRepositoryFactory(
      FeatureTogglesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Static equivalent of the constructor; arguments are stored as given.
   */
  public static FeatureTogglesModule_ProvideFeatureTogglesRepositoryFactory create(
      FeatureTogglesModule module, Provider<Context> contextProvider) {
    return new FeatureTogglesModule_ProvideFeatureTogglesRepositoryFactory(module, contextProvider);
  }

  public static IFeatureToggleRepository provideFeatureTogglesRepository(FeatureTogglesModule module,
      Context context) {
    IFeatureToggleRepository repository = module.provideFeatureTogglesRepository(context);
    // A null repository from the module becomes NullPointerException here instead of reaching
    // callers.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public IFeatureToggleRepository get() {
    // No caching, so every call asks the module for the repository again.
    return provideFeatureTogglesRepository(module, contextProvider.get());
  }
}
