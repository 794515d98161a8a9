/*
 * Injects an IFeatureToggleRepository into a MobileControlPanel through its setToggles setter
 * rather than a field. injectMembers fetches the repository from the stored Provider and forwards
 * it to the static injectSetToggles. Components can call that method directly with a repository
 * they already resolved, as DaggerFeatureTogglesMobileComponent does.
 */
package tech.galvatix.player.internal.feature.controls;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.toggles.IFeatureToggleRepository;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileControlPanel_MembersInjector implements MembersInjector<MobileControlPanel> {
  private final Provider<IFeatureToggleRepository> repositoryProvider;

  public MobileControlPanel_MembersInjector(
      Provider<IFeatureToggleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MobileControlPanel> create(
      Provider<IFeatureToggleRepository> repositoryProvider) {
    return new MobileControlPanel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MobileControlPanel instance) {
    // One Provider.get() per injection; whether instances are shared depends on the Provider given
    // to create.
    injectSetToggles(instance, repositoryProvider.get());
  }

  public static void injectSetToggles(MobileControlPanel instance,
      IFeatureToggleRepository repository) {
    instance.setToggles(repository);
  }
}
