/*
 * Resolves a PlayRepo from the incoming scope and passes it to the single-argument constructor of
 * a new GetVodPlayInteractor, which it returns to Toothpick.
 */
package gpm.tnt_premier.domainRefactoring.interactors.play;

import gpm.tnt_premier.domain.repository.gpmUma.PlayRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class GetVodPlayInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.play.GetVodPlayInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.play.GetVodPlayInteractor createInstance(Scope scope) {
    // getTargetScope does not redirect to another scope; it returns the caller's own.
    Scope targetScope = getTargetScope(scope);
    // PlayRepo must be bound in this scope or a parent.
    PlayRepo repository = targetScope.getInstance(PlayRepo.class);
    return new gpm.tnt_premier.domainRefactoring.interactors.play.GetVodPlayInteractor(repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Returning false means the class has no scope annotation.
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
