/*
 * Creates OnlyWifiNotificationPresenter by constructor injection. Its single RouterWrapper
 * argument is resolved from the target scope, which is the scope received, unchanged.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.OnlyWifiNotificationPresenter}. */
public final class OnlyWifiNotificationPresenter__Factory implements Factory<OnlyWifiNotificationPresenter> {
  /**
   * Reports no scope annotation, so this factory does not attach the presenter to a scope.
   */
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
  public OnlyWifiNotificationPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope); 
    // Each call builds a new presenter around the RouterWrapper bound in that scope.
    OnlyWifiNotificationPresenter onlyWifiNotificationPresenter = new OnlyWifiNotificationPresenter(targetScope.getInstance(RouterWrapper.class));
    return onlyWifiNotificationPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
