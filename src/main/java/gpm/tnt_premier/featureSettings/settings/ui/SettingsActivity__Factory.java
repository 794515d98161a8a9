/*
 * Creates a SettingsActivity through its no-argument constructor and injects its fields with
 * SettingsActivity__MemberInjector using the passed scope.
 */
package gpm.tnt_premier.featureSettings.settings.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsActivity__Factory implements Factory<SettingsActivity> {
  public MemberInjector<SettingsActivity> memberInjector = new SettingsActivity__MemberInjector();

  @Override
  public SettingsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SettingsActivity settingsActivity = new SettingsActivity();
    // The activity's injected fields are set here, after construction, so they cannot be read from
    // its constructor.
    memberInjector.inject(settingsActivity, targetScope);
    return settingsActivity;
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
