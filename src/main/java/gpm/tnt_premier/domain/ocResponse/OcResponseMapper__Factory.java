/*
 * Builds an OcResponseMapper for Toothpick around the ConfigInteractor that the requesting scope
 * resolves. Nothing is cached, so each request yields a new mapper.
 */
package gpm.tnt_premier.domain.ocResponse;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class OcResponseMapper__Factory implements Factory<gpm.tnt_premier.domain.ocResponse.OcResponseMapper> {
  @Override
  public gpm.tnt_premier.domain.ocResponse.OcResponseMapper createInstance(Scope scope) {
    // If no instance is bound, the ConfigInteractor factory in this document resolves four more
    // dependencies, so this one lookup may build that whole chain.
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = getTargetScope(scope).getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    return new gpm.tnt_premier.domain.ocResponse.OcResponseMapper(configInteractor);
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
