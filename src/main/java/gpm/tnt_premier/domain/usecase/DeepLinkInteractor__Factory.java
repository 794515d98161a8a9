/*
 * Supplies DeepLinkInteractor instances to Toothpick by resolving an AuthInteractor, a
 * ConfigInteractor and a DeepLinkParser.Factory from the requesting scope and passing them to the
 * constructor in that order.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class DeepLinkInteractor__Factory implements Factory<DeepLinkInteractor> {
  @Override
  public DeepLinkInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.usecase.AuthInteractor authInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    // The local named factory holds the resolved DeepLinkParser.Factory, not this Toothpick
    // factory; the two are unrelated types.
    gpm.tnt_premier.deeplink.businesslayer.DeepLinkParser.Factory factory = targetScope.getInstance(gpm.tnt_premier.deeplink.businesslayer.DeepLinkParser.Factory.class);
    DeepLinkInteractor deepLinkInteractor = new gpm.tnt_premier.domain.usecase.DeepLinkInteractor(authInteractor, configInteractor, factory);
    return deepLinkInteractor;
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
  public Scope getTargetScope(Scope scope) {
      // Returning the argument means no redirection: lookups happen in the scope that requested
      // the interactor.
      return scope;
  }
}
