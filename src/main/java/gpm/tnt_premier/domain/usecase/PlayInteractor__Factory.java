/*
 * Lets Toothpick build PlayInteractor from the play repository and the restriction manager, both
 * resolved through the requesting scope.
 */
package gpm.tnt_premier.domain.usecase;

import gpm.tnt_premier.domain.managers.RestrictionManager;
import gpm.tnt_premier.domain.repository.gpmUma.PlayRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class PlayInteractor__Factory implements Factory<PlayInteractor> {
  @Override
  public PlayInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both dependencies are requested by interface, so the scope's bindings choose the
    // implementations, in constructor order: repository, then restriction manager.
    return new PlayInteractor(targetScope.getInstance(PlayRepo.class), targetScope.getInstance(RestrictionManager.class));
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
