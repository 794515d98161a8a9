package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.SubscriptionRequiredNotificationPresenter}. */
public final class SubscriptionRequiredNotificationPresenter__Factory implements Factory<SubscriptionRequiredNotificationPresenter> {
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False, so each call returns a new presenter.
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public SubscriptionRequiredNotificationPresenter createInstance(Scope scope) {
    // The scope is not used: this presenter takes no constructor arguments, so nothing is
    // resolved.
    SubscriptionRequiredNotificationPresenter subscriptionRequiredNotificationPresenter = new SubscriptionRequiredNotificationPresenter();
    return subscriptionRequiredNotificationPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
