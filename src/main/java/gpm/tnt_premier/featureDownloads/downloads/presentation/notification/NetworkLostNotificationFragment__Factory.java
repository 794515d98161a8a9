/*
 * Produces NetworkLostNotificationFragment objects. createInstance makes the fragment with no
 * arguments, then lets the member injector populate its fields from the incoming scope, which is
 * also the target scope.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkLostNotificationFragment}. */
public final class NetworkLostNotificationFragment__Factory implements Factory<NetworkLostNotificationFragment> {
  /**
   * Shared by every fragment this factory builds; it sets both the base-class fields and the
   * presenter.
   */
  public MemberInjector<NetworkLostNotificationFragment> memberInjector = new NetworkLostNotificationFragment__MemberInjector();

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
  public NetworkLostNotificationFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NetworkLostNotificationFragment fragment = new NetworkLostNotificationFragment();
    // Injection must come after the constructor call; otherwise the returned fragment would lack
    // its presenter.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
