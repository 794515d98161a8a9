/*
 * Produces StoragePeriodExpiredBottomDialogFragment objects. createInstance constructs the
 * fragment through its no-argument constructor, then runs the member injector so its injected
 * fields are taken from the scope passed in, which is also used as the target scope.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.StoragePeriodExpiredBottomDialogFragment}. */
public final class StoragePeriodExpiredBottomDialogFragment__Factory implements Factory<StoragePeriodExpiredBottomDialogFragment> {
  /**
   * One injector instance serves every fragment built here.
   */
  public MemberInjector<StoragePeriodExpiredBottomDialogFragment> memberInjector = new StoragePeriodExpiredBottomDialogFragment__MemberInjector();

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
  public StoragePeriodExpiredBottomDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StoragePeriodExpiredBottomDialogFragment fragment = new StoragePeriodExpiredBottomDialogFragment();
    // Must come after construction because it assigns fields on the existing fragment. Without it,
    // presenter would remain null.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
