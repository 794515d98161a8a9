/*
 * Lets Toothpick create a DeviceUserAgentHeaderProvider through its no-argument constructor,
 * without looking anything up in the scope, and declares neither a scope binding nor singleton
 * caching for it.
 */
package gpm.tnt_premier.data.api;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DeviceUserAgentHeaderProvider__Factory implements Factory<DeviceUserAgentHeaderProvider> {
  @Override
  public DeviceUserAgentHeaderProvider createInstance(Scope scope) {
    return new DeviceUserAgentHeaderProvider();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
