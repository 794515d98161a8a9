/*
 * Assigns a feature-toggle repository straight into a TogglesTvFragment field. injectMembers pulls
 * a value from the provider on each call, while the static helper lets the component pass its own
 * repository without a provider.
 */
package tech.galvatix.player.leanback.internal.feature.toggles;

import javax.inject.Provider;

import valvovia.Pg.b;

import tech.galvatix.player.internal.feature.toggles.IFeatureToggleRepository;

public final class TogglesTvFragment_MembersInjector implements b<TogglesTvFragment> {
  private final Provider<IFeatureToggleRepository> featureToggleRepositoryProvider;

  public TogglesTvFragment_MembersInjector(
      Provider<IFeatureToggleRepository> featureToggleRepositoryProvider) {
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  public static b<TogglesTvFragment> create(
      Provider<IFeatureToggleRepository> featureToggleRepositoryProvider) {
    return new TogglesTvFragment_MembersInjector(featureToggleRepositoryProvider);
  }

  @Override
  public void injectMembers(TogglesTvFragment instance) {
    // The provider is queried on each call; nothing is cached in this injector.
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
  }

  /**
   * Writes the field directly instead of calling a setter, so the field must be visible from this
   * package. A null value is stored as is.
   */
  public static void injectFeatureToggleRepository(TogglesTvFragment instance,
      IFeatureToggleRepository featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }
}
