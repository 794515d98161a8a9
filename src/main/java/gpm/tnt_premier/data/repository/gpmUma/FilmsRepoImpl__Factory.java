package gpm.tnt_premier.data.repository.gpmUma;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates a new FilmsRepoImpl per request, with the search and films APIs of the requesting scope.
 */
public final class FilmsRepoImpl__Factory implements Factory<FilmsRepoImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public FilmsRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.schedulers.SchedulersProvider schedulersProvider = targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    gpm.tnt_premier.data.api.gpmUma.GpmUmaSearchApi gpmUmaSearchApi = targetScope.getInstance(gpm.tnt_premier.data.api.gpmUma.GpmUmaSearchApi.class);
    gpm.tnt_premier.data.api.gpmUma.GpmUmaFilmsApi gpmUmaFilmsApi = targetScope.getInstance(gpm.tnt_premier.data.api.gpmUma.GpmUmaFilmsApi.class);
    return new FilmsRepoImpl(schedulersProvider, gpmUmaSearchApi, gpmUmaFilmsApi);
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
