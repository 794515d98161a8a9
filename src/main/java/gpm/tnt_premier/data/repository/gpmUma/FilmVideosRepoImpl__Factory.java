/*
 * Creates a FilmVideosRepoImpl for Toothpick, wiring in a scheduler provider, a films API and a
 * films storage resolved from the requesting scope. The flag methods report no scope and no
 * singleton reuse.
 */
package gpm.tnt_premier.data.repository.gpmUma;

import toothpick.Factory;
import toothpick.Scope;

public final class FilmVideosRepoImpl__Factory implements Factory<FilmVideosRepoImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public FilmVideosRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.schedulers.SchedulersProvider schedulersProvider = targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    gpm.tnt_premier.data.api.gpmUma.GpmUmaFilmsApi gpmUmaFilmsApi = targetScope.getInstance(gpm.tnt_premier.data.api.gpmUma.GpmUmaFilmsApi.class);
    // The storage type comes from the legacy package, so the scope must bind that class.
    gpm.tnt_premier.legacy.FilmsStorage filmsStorage = targetScope.getInstance(gpm.tnt_premier.legacy.FilmsStorage.class);
    return new FilmVideosRepoImpl(schedulersProvider, gpmUmaFilmsApi, filmsStorage);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
   public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
