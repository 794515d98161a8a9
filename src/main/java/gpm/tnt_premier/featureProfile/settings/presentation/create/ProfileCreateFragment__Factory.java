/*
 * Creates a ProfileCreateFragment with its no-argument constructor, then lets
 * ProfileCreateFragment__MemberInjector set its base-class fields and presenter from the same
 * scope.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.create;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for instantiating class gpm.tnt_premier.featureProfile.settings.presentation.create.ProfileCreateFragment.
 */
public final class ProfileCreateFragment__Factory implements Factory<ProfileCreateFragment> {

  /**
   * One injector instance, created with the factory, is reused for every fragment this factory
   * builds.
   */
  public MemberInjector<ProfileCreateFragment> memberInjector = new ProfileCreateFragment__MemberInjector();

  @Override
  public ProfileCreateFragment createInstance(Scope targetScope) {
    Scope scope = getTargetScope(targetScope);
    ProfileCreateFragment profileCreateFragment = new ProfileCreateFragment();
    memberInjector.inject(profileCreateFragment, scope);
    return profileCreateFragment;
  }

  /**
   * Returning false for both flags leaves the fragment unscoped, so nothing is cached between
   * calls.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
