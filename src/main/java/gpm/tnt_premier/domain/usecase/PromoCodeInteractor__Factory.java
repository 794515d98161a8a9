/*
 * Supplies Toothpick with a new PromoCodeInteractor on every request, built around the
 * PromoCodeRepo that the current scope resolves.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class PromoCodeInteractor__Factory implements Factory<gpm.tnt_premier.domain.usecase.PromoCodeInteractor> {
  @Override
  public gpm.tnt_premier.domain.usecase.PromoCodeInteractor createInstance(Scope scope) {
    // getTargetScope returns the scope passed in, so the repository comes from the requesting
    // scope or from one of its parents.
    gpm.tnt_premier.domain.repository.PromoCodeRepo promoCodeRepo = getTargetScope(scope).getInstance(gpm.tnt_premier.domain.repository.PromoCodeRepo.class);
    return new gpm.tnt_premier.domain.usecase.PromoCodeInteractor(promoCodeRepo);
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
