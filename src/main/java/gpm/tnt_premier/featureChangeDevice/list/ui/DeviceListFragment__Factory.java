/*
 * Creates DeviceListFragment for Toothpick by building it and then running
 * DeviceListFragment__MemberInjector against the scope from getTargetScope, which is the caller's
 * scope unchanged. Both flags return false, marking the fragment unscoped.
 */
package gpm.tnt_premier.featureChangeDevice.list.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeviceListFragment__Factory implements Factory<DeviceListFragment> {
  public MemberInjector<DeviceListFragment> memberInjector = new DeviceListFragment__MemberInjector();

  @Override public DeviceListFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeviceListFragment deviceListFragment = new DeviceListFragment();
    // Injection runs before the return, so the caller never receives a fragment whose presenter
    // field is still unset.
    memberInjector.inject(deviceListFragment, targetScope);
    return deviceListFragment;
  }
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
  @Override public boolean hasScopeAnnotation() {
    return false;
  }
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
