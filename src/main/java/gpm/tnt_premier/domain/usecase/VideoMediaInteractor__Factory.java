/*
 * Creates a VideoMediaInteractor for Toothpick from a MediaRepo and a ConfigInteractor resolved in
 * the requesting scope. A new interactor is built on every call.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class VideoMediaInteractor__Factory implements Factory<gpm.tnt_premier.domain.usecase.VideoMediaInteractor> {
  @Override
  public gpm.tnt_premier.domain.usecase.VideoMediaInteractor createInstance(Scope scope) {
    // Both lookups share this scope reference, so the two dependencies resolve from the same scope
    // and its parents.
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.repository.gpmUma.MediaRepo mediaRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.gpmUma.MediaRepo.class);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    // The media repository comes before the configuration interactor, matching the constructor.
    return new gpm.tnt_premier.domain.usecase.VideoMediaInteractor(mediaRepo, configInteractor);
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
