/*
 * Builds a CardfeedsourceInteractor for Toothpick. It is the one gallery interactor here whose
 * repository, CardfeedsourceRepo, comes from the premierOne repository package rather than gpmUma;
 * the factory resolves that repository from the given scope and injects it.
 */
package gpm.tnt_premier.domainRefactoring.interactors.gallery;

import gpm.tnt_premier.domain.repository.premierOne.CardfeedsourceRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class CardfeedsourceInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.gallery.CardfeedsourceInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.gallery.CardfeedsourceInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // CardfeedsourceRepo has to be resolvable from this scope for creation to succeed.
    CardfeedsourceRepo repository = targetScope.getInstance(CardfeedsourceRepo.class);
    // Each call constructs a separate interactor that holds the resolved repository.
    return new gpm.tnt_premier.domainRefactoring.interactors.gallery.CardfeedsourceInteractor(repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Returning false reports no scope annotation, so any scope may create the interactor.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
