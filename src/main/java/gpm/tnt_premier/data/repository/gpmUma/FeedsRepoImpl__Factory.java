/*
 * Creates a FeedsRepoImpl for Toothpick from a scheduler provider, a feeds API and a feeds
 * storage, all resolved from the requesting scope. The class is reported as unscoped and not a
 * singleton.
 */
package gpm.tnt_premier.data.repository.gpmUma;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedsRepoImpl__Factory implements Factory<FeedsRepoImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public FeedsRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.schedulers.SchedulersProvider schedulersProvider = targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    gpm.tnt_premier.data.api.gpmUma.GpmUmaFeedsApi gpmUmaFeedsApi = targetScope.getInstance(gpm.tnt_premier.data.api.gpmUma.GpmUmaFeedsApi.class);
    gpm.tnt_premier.data.storage.gpmUma.feeds.FeedsStorage feedsStorage = targetScope.getInstance(gpm.tnt_premier.data.storage.gpmUma.feeds.FeedsStorage.class);
    // Argument order mirrors the constructor: schedulers, API, storage.
    return new FeedsRepoImpl(schedulersProvider, gpmUmaFeedsApi, feedsStorage);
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
