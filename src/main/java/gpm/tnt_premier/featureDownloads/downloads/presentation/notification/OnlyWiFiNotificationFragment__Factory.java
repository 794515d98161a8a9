/*
 * Builds OnlyWiFiNotificationFragment objects for Toothpick. The fragment is made with no
 * arguments, then handed to its member injector, which sets the injected fields from the scope
 * passed in.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.OnlyWiFiNotificationFragment}. */
public final class OnlyWiFiNotificationFragment__Factory implements Factory<OnlyWiFiNotificationFragment> {
  /**
   * Shared across every fragment this factory produces.
   */
  public MemberInjector<OnlyWiFiNotificationFragment> memberInjector = new OnlyWiFiNotificationFragment__MemberInjector();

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
  public OnlyWiFiNotificationFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OnlyWiFiNotificationFragment fragment = new OnlyWiFiNotificationFragment();
    // Fields are written only after the object exists, so this call must follow construction for
    // the fragment to receive its presenter.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
