/*
 * Supplies Toothpick with a new DeferredDeepLinkHandlerImpl on every request, built with no
 * arguments. Both annotation checks return false, so the instance is neither kept as a singleton
 * nor tied to a scope.
 */
package gpm.tnt_premier.deeplink.businesslayer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class DeferredDeepLinkHandlerImpl__Factory implements Factory<gpm.tnt_premier.deeplink.businesslayer.DeferredDeepLinkHandlerImpl> {
  @Override
  public gpm.tnt_premier.deeplink.businesslayer.DeferredDeepLinkHandlerImpl createInstance(Scope scope) {
    // Nothing is looked up in the scope, since the constructor takes no dependencies.
    return new gpm.tnt_premier.deeplink.businesslayer.DeferredDeepLinkHandlerImpl();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
