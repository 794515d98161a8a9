/*
 * Creates a ProfileActivity with its no-argument constructor, then runs
 * ProfileActivity__MemberInjector on it with the same scope. The activity is returned with its
 * fields filled.
 */
package gpm.tnt_premier.featureProfile.settings.presentation;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for instantiating class gpm.tnt_premier.featureProfile.settings.presentation.ProfileActivity.
 */
public final class ProfileActivity__Factory implements Factory<ProfileActivity> {

  public MemberInjector<ProfileActivity> memberInjector = new ProfileActivity__MemberInjector();

  @Override
  public ProfileActivity createInstance(Scope targetScope) {
    Scope scope = getTargetScope(targetScope);
    ProfileActivity profileActivity = new ProfileActivity();
    // Fields are set only after construction, so the constructor cannot use the injected
    // presenter.
    memberInjector.inject(profileActivity, scope);
    return profileActivity;
  }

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
