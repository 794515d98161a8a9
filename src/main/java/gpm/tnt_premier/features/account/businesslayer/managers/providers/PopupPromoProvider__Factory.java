/*
 * Toothpick factory for PopupPromoProvider. It reports a scope annotation, redirects every request
 * to the root scope, and constructs the provider with no arguments.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class PopupPromoProvider__Factory implements Factory<PopupPromoProvider> {
  public PopupPromoProvider__Factory() {
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public PopupPromoProvider createInstance(Scope scope) {
    PopupPromoProvider target = new PopupPromoProvider();return target;
  }
}
