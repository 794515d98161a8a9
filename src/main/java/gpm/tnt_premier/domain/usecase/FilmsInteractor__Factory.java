/*
 * Toothpick factory that builds a FilmsInteractor around a FilmsRepo taken from the scope.
 * getTargetScope returns the caller's scope unchanged, and there is no scope or singleton
 * annotation.
 */
package gpm.tnt_premier.domain.usecase;

import gpm.tnt_premier.domain.repository.gpmUma.FilmsRepo;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FilmsInteractor__Factory implements Factory<FilmsInteractor> {
  @Override
  public FilmsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    // The repository comes from whatever binding this scope, or a parent of it, holds for
    // FilmsRepo.
    Object param1 = targetScope.getInstance(FilmsRepo.class);
    return new FilmsInteractor((FilmsRepo)param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
