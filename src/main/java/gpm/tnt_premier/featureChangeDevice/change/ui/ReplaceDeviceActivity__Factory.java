/*
 * Builds ReplaceDeviceActivity instances for Toothpick: createInstance calls the no-argument
 * constructor, then has ReplaceDeviceActivity__MemberInjector fill its fields from the scope it
 * was given. getTargetScope passes that scope through unchanged and both annotation checks report
 * false, so each createInstance call constructs a new activity object.
 */
package gpm.tnt_premier.featureChangeDevice.change.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReplaceDeviceActivity__Factory implements Factory<ReplaceDeviceActivity> {
  public MemberInjector<ReplaceDeviceActivity> memberInjector =
      new ReplaceDeviceActivity__MemberInjector();

  @Override
  public ReplaceDeviceActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ReplaceDeviceActivity replaceDeviceActivity = new ReplaceDeviceActivity();
    memberInjector.inject(replaceDeviceActivity, targetScope);
    return replaceDeviceActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
