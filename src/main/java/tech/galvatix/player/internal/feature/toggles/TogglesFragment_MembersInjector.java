/*
 * Injects an IFeatureToggleRepository into a TogglesFragment by writing its
 * featureToggleRepository field directly, so that field must stay non-private and visible to this
 * package. injectMembers takes one repository from the stored Provider per call. The static
 * injectFeatureToggleRepository lets a component pass a repository it already holds, as
 * DaggerFeatureTogglesMobileComponent does with its memoized one.
 */
package tech.galvatix.player.internal.feature.toggles;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TogglesFragment_MembersInjector implements MembersInjector<TogglesFragment> {
  private final Provider<IFeatureToggleRepository> repositoryProvider;

  public TogglesFragment_MembersInjector(Provider<IFeatureToggleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TogglesFragment> create(
      Provider<IFeatureToggleRepository> repositoryProvider) {
    return new TogglesFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TogglesFragment instance) {
    injectFeatureToggleRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("tech.galvatix.player.internal.feature.toggles.TogglesFragment.featureToggleRepository")
  public static void injectFeatureToggleRepository(TogglesFragment instance,
      IFeatureToggleRepository featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }
}
