/*
 * Builds a RecommendationsStorageImpl for Toothpick by fetching one ExpiringDataStorage from the
 * scope it is given.
 */
package gpm.tnt_premier.data.storage.gpmUma.recommendations;

import gpm.tnt_premier.data.storage.ExpiringDataStorage;

import toothpick.Factory;
import toothpick.Scope;

public final class RecommendationsStorageImpl__Factory implements Factory<RecommendationsStorageImpl> {
  @Override
  public RecommendationsStorageImpl createInstance(Scope scope) {
    Scope scope1 = getTargetScope(scope);
    ExpiringDataStorage expiringDataStorage = scope1.getInstance(ExpiringDataStorage.class);
    return new RecommendationsStorageImpl(expiringDataStorage);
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
    // Returning the given scope unchanged, together with the false scope flags, means dependencies
    // resolve in whatever scope the caller uses, not in a fixed one.
    return scope;
  }
}
