/*
 * Builds NetworkUnavailableNotificationFragment objects for Toothpick. The fragment is created
 * through its no-argument constructor, and its member injector then sets the injected fields using
 * the scope passed in, which serves directly as the target scope.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkUnavailableNotificationFragment}. */
public final class NetworkUnavailableNotificationFragment__Factory implements Factory<NetworkUnavailableNotificationFragment> {
  /**
   * A single injector instance, reused for all fragments this factory creates.
   */
  public MemberInjector<NetworkUnavailableNotificationFragment> memberInjector = new NetworkUnavailableNotificationFragment__MemberInjector();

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
  public NetworkUnavailableNotificationFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NetworkUnavailableNotificationFragment fragment = new NetworkUnavailableNotificationFragment();
    // Construction has to precede injection, because the injector writes fields on an existing
    // fragment. Without this step, presenter would stay null.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
