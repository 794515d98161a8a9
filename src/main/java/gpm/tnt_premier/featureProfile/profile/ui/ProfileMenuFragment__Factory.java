/*
 * Creates a ProfileMenuFragment with its no-argument constructor, then has
 * ProfileMenuFragment__MemberInjector set its injected fields from the same scope before returning
 * it.
 */
package gpm.tnt_premier.featureProfile.profile.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for instantiating class gpm.tnt_premier.featureProfile.profile.ui.ProfileMenuFragment.
 */
public final class ProfileMenuFragment__Factory implements Factory<ProfileMenuFragment> {

  /**
   * Held in a field so that one injector instance serves every createInstance call.
   */
  public MemberInjector<ProfileMenuFragment> memberInjector = new ProfileMenuFragment__MemberInjector();

  @Override
  public ProfileMenuFragment createInstance(Scope targetScope) {
    Scope scope = getTargetScope(targetScope);
    ProfileMenuFragment profileMenuFragment = new ProfileMenuFragment();
    memberInjector.inject(profileMenuFragment, scope);
    return profileMenuFragment;
  }

  /**
   * False here and below means no scope caching: each request builds a new fragment.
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
