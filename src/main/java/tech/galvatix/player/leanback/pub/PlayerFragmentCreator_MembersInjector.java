/*
 * Sets a feature-toggle repository on a PlayerFragmentCreator through its setter.
 * DaggerFeatureTogglesTvComponent calls the static helper directly with its own repository,
 * bypassing injectMembers and the provider.
 */
package tech.galvatix.player.leanback.pub;

import javax.inject.Provider;

import valvovia.Pg.b;

import tech.galvatix.player.internal.feature.toggles.IFeatureToggleRepository;

public final class PlayerFragmentCreator_MembersInjector implements b<PlayerFragmentCreator> {
  private final Provider<IFeatureToggleRepository> featureToggleRepositoryProvider;

  public PlayerFragmentCreator_MembersInjector(
      Provider<IFeatureToggleRepository> featureToggleRepositoryProvider) {
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  public static b<PlayerFragmentCreator> create(
      Provider<IFeatureToggleRepository> featureToggleRepositoryProvider) {
    return new PlayerFragmentCreator_MembersInjector(featureToggleRepositoryProvider);
  }

  @Override
  public void injectMembers(PlayerFragmentCreator instance) {
    // One get() per call; the result goes straight to the setter helper.
    injectSetFeatureToggleRepository$player_leanbackRelease(instance, featureToggleRepositoryProvider.get());
  }

  /**
   * The setter itself is called, not a field assignment, so any logic inside
   * setFeatureToggleRepository$player_leanbackRelease runs during injection.
   */
  public static void injectSetFeatureToggleRepository$player_leanbackRelease(PlayerFragmentCreator instance,
      IFeatureToggleRepository setFeatureToggleRepository) {
    instance.setFeatureToggleRepository$player_leanbackRelease(setFeatureToggleRepository);
  }
}
