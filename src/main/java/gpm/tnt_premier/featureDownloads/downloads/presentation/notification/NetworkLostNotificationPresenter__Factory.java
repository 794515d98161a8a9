/*
 * Creates NetworkLostNotificationPresenter with its no-argument constructor. Unlike the other
 * presenter factories here, it resolves nothing from the scope.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkLostNotificationPresenter}. */
public final class NetworkLostNotificationPresenter__Factory implements Factory<NetworkLostNotificationPresenter> {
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
  public NetworkLostNotificationPresenter createInstance(Scope scope) {
    // The scope argument is not used and getTargetScope is never consulted, because the presenter
    // takes no constructor arguments. Each call still returns a new instance.
    NetworkLostNotificationPresenter networkLostNotificationPresenter = new NetworkLostNotificationPresenter();
    return networkLostNotificationPresenter;
  }

  /**
   * Returns the received scope unchanged, matching the other factories here.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
