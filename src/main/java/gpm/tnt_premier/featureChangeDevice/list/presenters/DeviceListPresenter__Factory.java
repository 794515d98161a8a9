/*
 * Supplies Toothpick with DeviceListPresenter instances made by the no-argument constructor, with
 * no member injection and the passed scope unused; both flags report false, so the presenter is
 * treated as unscoped.
 */
package gpm.tnt_premier.featureChangeDevice.list.presenters;

import toothpick.Factory;
import toothpick.Scope;

public final class DeviceListPresenter__Factory implements Factory<DeviceListPresenter> {
  @Override public DeviceListPresenter createInstance(Scope scope) {
    DeviceListPresenter deviceListPresenter = new DeviceListPresenter();
    return deviceListPresenter;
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
