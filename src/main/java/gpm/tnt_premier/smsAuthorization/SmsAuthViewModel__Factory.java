/*
 * Builds a SmsAuthViewModel for Toothpick by calling its no-argument constructor and then
 * injecting its fields from the same scope it was asked from. Both annotation checks answer false,
 * so the class is reported as neither scoped nor a singleton in its scope.
 */
package gpm.tnt_premier.smsAuthorization;

import toothpick.Factory;
import toothpick.Scope;

public final class SmsAuthViewModel__Factory implements Factory<SmsAuthViewModel> {
  private SmsAuthViewModel__MemberInjector memberInjector = new SmsAuthViewModel__MemberInjector();

  @Override public SmsAuthViewModel createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    SmsAuthViewModel smsAuthViewModel = new SmsAuthViewModel();
    memberInjector.inject(smsAuthViewModel, toothpickParentScope);
    return smsAuthViewModel;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
