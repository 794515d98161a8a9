/*
 * Produces NotEnoughStorageNotificationFragment objects. createInstance constructs the fragment
 * with no arguments, then passes it to the member injector, which fills its fields from the
 * incoming scope. That scope is used unchanged as the target scope.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NotEnoughStorageNotificationFragment}. */
public final class NotEnoughStorageNotificationFragment__Factory implements Factory<NotEnoughStorageNotificationFragment> {
  /**
   * This injector is reused for every fragment this factory makes.
   */
  public MemberInjector<NotEnoughStorageNotificationFragment> memberInjector = new NotEnoughStorageNotificationFragment__MemberInjector();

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
  public NotEnoughStorageNotificationFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NotEnoughStorageNotificationFragment fragment = new NotEnoughStorageNotificationFragment();
    // Injection follows construction because it sets fields on the already-built object. Skipping
    // it would leave the presenter unset.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
