/*
 * Builds DeviceLimitNotificationFragment for Toothpick in two steps. The fragment is constructed
 * with no arguments, and its member injector then runs against the unchanged scope passed in.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeviceLimitNotificationFragment}. */
public final class DeviceLimitNotificationFragment__Factory implements Factory<DeviceLimitNotificationFragment> {
  /**
   * One injector object is shared by every fragment that this factory produces.
   */
  public MemberInjector<DeviceLimitNotificationFragment> memberInjector = new DeviceLimitNotificationFragment__MemberInjector();

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public DeviceLimitNotificationFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeviceLimitNotificationFragment fragment = new DeviceLimitNotificationFragment();
    // Fields are filled only after construction, so the returned fragment already holds its
    // presenter and the dependencies of its base class.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
