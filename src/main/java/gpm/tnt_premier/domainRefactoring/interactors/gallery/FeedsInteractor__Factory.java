/*
 * Resolves a FeedsRepo from the caller's scope and passes it to a new FeedsInteractor. The factory
 * declares no scope restriction and no singleton behaviour.
 */
package gpm.tnt_premier.domainRefactoring.interactors.gallery;

import gpm.tnt_premier.domain.repository.gpmUma.FeedsRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedsInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.gallery.FeedsInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.gallery.FeedsInteractor createInstance(Scope scope) {
    // The target scope is the scope passed in; no other scope is chosen.
    Scope targetScope = getTargetScope(scope);
    // FeedsRepo must be bound in this scope or one of its parents.
    FeedsRepo repository = targetScope.getInstance(FeedsRepo.class);
    // The constructor takes the repository as its sole argument.
    return new gpm.tnt_premier.domainRefactoring.interactors.gallery.FeedsInteractor(repository);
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
