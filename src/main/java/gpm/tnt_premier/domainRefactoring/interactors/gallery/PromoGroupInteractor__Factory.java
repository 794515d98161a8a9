/*
 * Obtains a PromoRepo through the requesting scope and wraps it in a newly constructed
 * PromoGroupInteractor for Toothpick.
 */
package gpm.tnt_premier.domainRefactoring.interactors.gallery;

import gpm.tnt_premier.domain.repository.gpmUma.PromoRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class PromoGroupInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.gallery.PromoGroupInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.gallery.PromoGroupInteractor createInstance(Scope scope) {
    // getTargetScope returns its argument, so "that scope" is exactly the scope createInstance
    // received.
    Scope targetScope = getTargetScope(scope);
    // PromoRepo has to be resolvable from that scope.
    PromoRepo repository = targetScope.getInstance(PromoRepo.class);
    return new gpm.tnt_premier.domainRefactoring.interactors.gallery.PromoGroupInteractor(repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Returning false reports that the interactor class declares no scope annotation.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
