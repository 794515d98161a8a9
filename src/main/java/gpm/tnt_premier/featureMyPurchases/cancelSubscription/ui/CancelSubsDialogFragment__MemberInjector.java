/*
 * Sets a CancelSubsDialogFragment's router and resourceManager fields from a Toothpick scope.
 * Unlike the history fragment injector, it calls no superclass injector, so only these two fields
 * are filled.
 */
package gpm.tnt_premier.featureMyPurchases.cancelSubscription.ui;

import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class CancelSubsDialogFragment__MemberInjector implements MemberInjector<CancelSubsDialogFragment> {
  @Override
  public void inject(@org.jetbrains.annotations.NotNull CancelSubsDialogFragment target,
      @org.jetbrains.annotations.NotNull Scope scope) {
    target.router = (RouterWrapper)scope.getInstance(RouterWrapper.class);
    target.resourceManager = (ResourceManager)scope.getInstance(ResourceManager.class);
  }
}
