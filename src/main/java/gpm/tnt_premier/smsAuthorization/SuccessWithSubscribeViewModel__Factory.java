/*
 * Lets Toothpick build SuccessWithSubscribeViewModel in two steps: the no-argument constructor
 * runs, then a member injector fills the object's injected members from the scope that asked,
 * which also serves as the target scope.
 */
package gpm.tnt_premier.smsAuthorization;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("CheckReturnValue")
public final class SuccessWithSubscribeViewModel__Factory implements Factory<SuccessWithSubscribeViewModel> {
  private SuccessWithSubscribeViewModel__MemberInjector memberInjector = new SuccessWithSubscribeViewModel__MemberInjector();

  @Override
  public SuccessWithSubscribeViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SuccessWithSubscribeViewModel successWithSubscribeViewModel = new SuccessWithSubscribeViewModel();
    // Members are set only after the constructor returns, so the constructor cannot use them.
    memberInjector.inject(successWithSubscribeViewModel, targetScope);
    return successWithSubscribeViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
