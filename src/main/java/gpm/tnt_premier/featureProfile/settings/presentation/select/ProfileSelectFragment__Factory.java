/*
 * Builds a ProfileSelectFragment through Toothpick. createInstance makes the fragment with its
 * no-argument constructor, then passes it to a ProfileSelectFragment__MemberInjector, which fills
 * its injected fields from the scope.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.select;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileSelectFragment__Factory implements Factory<ProfileSelectFragment> {
  public MemberInjector<ProfileSelectFragment> memberInjector =
      new gpm.tnt_premier.featureProfile.settings.presentation.select.ProfileSelectFragment__MemberInjector();

  @Override
  public ProfileSelectFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileSelectFragment profileSelectFragment = new ProfileSelectFragment();
    // Fields are filled before the fragment is returned, so a caller never receives one whose
    // presenter is unset.
    memberInjector.inject(profileSelectFragment, targetScope);
    return profileSelectFragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
