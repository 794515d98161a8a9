/*
 * Creates a GetPlayAccessInteractor for Toothpick from a PlayRepo. The channel and VOD play
 * factories in this package request the same repository type.
 */
package gpm.tnt_premier.domainRefactoring.interactors.play;

import gpm.tnt_premier.domain.repository.gpmUma.PlayRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class GetPlayAccessInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.play.GetPlayAccessInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.play.GetPlayAccessInteractor createInstance(Scope scope) {
    // The scope used is the one passed in, since getTargetScope returns it unchanged.
    Scope targetScope = getTargetScope(scope);
    // PlayRepo must be resolvable from this scope for creation to succeed.
    PlayRepo repository = targetScope.getInstance(PlayRepo.class);
    // Each call returns a new interactor that wraps the resolved repository.
    return new gpm.tnt_premier.domainRefactoring.interactors.play.GetPlayAccessInteractor(repository);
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
