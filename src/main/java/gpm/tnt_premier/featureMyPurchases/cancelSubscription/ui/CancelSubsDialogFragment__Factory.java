/*
 * Creates a CancelSubsDialogFragment for Toothpick by calling its no-argument constructor, then
 * letting the member injector set its injected fields from the scope. The fragment's router and
 * resourceManager fields stay null until that step finishes.
 */
package gpm.tnt_premier.featureMyPurchases.cancelSubscription.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class CancelSubsDialogFragment__Factory implements Factory<CancelSubsDialogFragment> {
  // One injector per factory, reused for each fragment it creates.
  public MemberInjector<CancelSubsDialogFragment> memberInjector = new CancelSubsDialogFragment__MemberInjector();

  @Override
  @org.jetbrains.annotations.NotNull
  public CancelSubsDialogFragment createInstance(@org.jetbrains.annotations.NotNull Scope scope) {
    scope = (Scope)getTargetScope(scope);
    CancelSubsDialogFragment cancelSubsDialogFragment = new CancelSubsDialogFragment();
    memberInjector.inject(cancelSubsDialogFragment, scope);
    return cancelSubsDialogFragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  @org.jetbrains.annotations.NotNull
  public Scope getTargetScope(@org.jetbrains.annotations.NotNull Scope scope) {
    return scope;
  }
}
