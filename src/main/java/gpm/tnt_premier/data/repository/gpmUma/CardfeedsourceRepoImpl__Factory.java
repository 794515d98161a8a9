/*
 * Supplies CardfeedsourceRepoImpl to Toothpick. It resolves a scheduler provider, a feeds API and
 * a card group storage from the given scope and passes them positionally to the constructor. No
 * instance is kept here, and the flag methods mark the class as unscoped and not a singleton.
 */
package gpm.tnt_premier.data.repository.gpmUma;

import toothpick.Factory;
import toothpick.Scope;

public final class CardfeedsourceRepoImpl__Factory implements Factory<CardfeedsourceRepoImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public CardfeedsourceRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.schedulers.SchedulersProvider schedulersProvider = targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    gpm.tnt_premier.data.api.premierOne.PremierOneFeedsApi premierOneFeedsApi = targetScope.getInstance(gpm.tnt_premier.data.api.premierOne.PremierOneFeedsApi.class);
    gpm.tnt_premier.data.storage.gpmUma.cardgroup.CardgroupStorage cardgroupStorage = targetScope.getInstance(gpm.tnt_premier.data.storage.gpmUma.cardgroup.CardgroupStorage.class);
    // The constructor only runs after all three lookups have returned, in schedulers, API, storage
    // order.
    return new CardfeedsourceRepoImpl(schedulersProvider, premierOneFeedsApi, cardgroupStorage);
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
