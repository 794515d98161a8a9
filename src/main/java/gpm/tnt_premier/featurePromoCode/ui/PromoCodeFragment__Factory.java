/*
 * Produces a PromoCodeFragment by constructing it and running PromoCodeFragment__MemberInjector on
 * it with the caller's scope before returning it.
 */
package gpm.tnt_premier.featurePromoCode.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PromoCodeFragment__Factory implements Factory<PromoCodeFragment> {
  public MemberInjector<PromoCodeFragment> memberInjector =
      new gpm.tnt_premier.featurePromoCode.ui.PromoCodeFragment__MemberInjector();

  @Override
  public PromoCodeFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PromoCodeFragment promoCodeFragment = new PromoCodeFragment();
    memberInjector.inject(promoCodeFragment, targetScope);
    return promoCodeFragment;
  }

  /**
   * With both annotation checks false, the fragment is tied to no scope and is not kept as a
   * singleton in one.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
