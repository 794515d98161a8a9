/*
 * Builds SubscriptionRequiredNotificationFragment objects for Toothpick. The fragment is created
 * with no arguments, then its member injector fills the injected fields using the scope passed in,
 * which serves directly as the target scope.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.SubscriptionRequiredNotificationFragment}. */
public final class SubscriptionRequiredNotificationFragment__Factory implements Factory<SubscriptionRequiredNotificationFragment> {
  /**
   * A single injector, reused for every fragment this factory creates.
   */
  public MemberInjector<SubscriptionRequiredNotificationFragment> memberInjector = new SubscriptionRequiredNotificationFragment__MemberInjector();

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
  public SubscriptionRequiredNotificationFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SubscriptionRequiredNotificationFragment fragment = new SubscriptionRequiredNotificationFragment();
    // Construction has to happen before injection, since the injector writes fields on an existing
    // object. Skipping this step would return a fragment without its presenter.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
