/*
 * Creates NetworkUnavailableNotificationPresenter by constructor injection. It resolves its one
 * RouterWrapper dependency from the target scope, which is simply the scope passed in.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkUnavailableNotificationPresenter}. */
public final class NetworkUnavailableNotificationPresenter__Factory implements Factory<NetworkUnavailableNotificationPresenter> {
  /**
   * Reports no scope annotation, so the presenter is not bound to a scope by this factory.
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
  public NetworkUnavailableNotificationPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope); 
    // A fresh presenter is built on every call; the RouterWrapper comes from whatever binding that
    // scope provides.
    NetworkUnavailableNotificationPresenter networkUnavailableNotificationPresenter = new NetworkUnavailableNotificationPresenter(targetScope.getInstance(RouterWrapper.class));
    return networkUnavailableNotificationPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
