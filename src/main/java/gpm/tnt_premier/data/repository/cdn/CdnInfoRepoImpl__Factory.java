/*
 * Builds a CdnInfoRepoImpl for the Toothpick injector by resolving its CDN API and scheduler
 * provider from the requesting scope. The remaining methods tell Toothpick the repository is not
 * bound to a scope and is not kept as a singleton.
 */
package gpm.tnt_premier.data.repository.cdn;

import toothpick.Factory;
import toothpick.Scope;

public final class CdnInfoRepoImpl__Factory implements Factory<CdnInfoRepoImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public CdnInfoRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.data.api.cdn.CdnInfoApi cdnInfoApi = targetScope.getInstance(gpm.tnt_premier.data.api.cdn.CdnInfoApi.class);
    gpm.tnt_premier.domain.schedulers.SchedulersProvider schedulersProvider = targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    // Arguments are passed positionally, so their order must match the constructor's parameter
    // list: API first, then schedulers.
    return new CdnInfoRepoImpl(cdnInfoApi, schedulersProvider);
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
