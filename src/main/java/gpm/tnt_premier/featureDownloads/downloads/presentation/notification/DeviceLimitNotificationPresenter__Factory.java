/*
 * Creates DeviceLimitNotificationPresenter by constructor injection. Its single RouterWrapper
 * argument is resolved from the target scope, which is the scope received, unchanged.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeviceLimitNotificationPresenter}. */
public final class DeviceLimitNotificationPresenter__Factory implements Factory<DeviceLimitNotificationPresenter> {
  /**
   * No scope annotation is reported, so the presenter is not tied to a scope here. Each
   * createInstance call yields a fresh object.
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
  public DeviceLimitNotificationPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope); 
    DeviceLimitNotificationPresenter deviceLimitNotificationPresenter = new DeviceLimitNotificationPresenter(targetScope.getInstance(RouterWrapper.class));
    return deviceLimitNotificationPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
