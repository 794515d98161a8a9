/*
 * Builds a FeedsStorageImpl for Toothpick by fetching one ExpiringDataStorage from the scope it is
 * given and passing it to the constructor. The factory names no scope of its own and asks for no
 * singleton caching.
 */
package gpm.tnt_premier.data.storage.gpmUma.feeds;

import gpm.tnt_premier.data.storage.ExpiringDataStorage;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedsStorageImpl__Factory implements Factory<FeedsStorageImpl> {
  @Override
  public FeedsStorageImpl createInstance(Scope scope) {
    Scope scope1 = getTargetScope(scope);
    ExpiringDataStorage expiringDataStorage = scope1.getInstance(ExpiringDataStorage.class);
    return new FeedsStorageImpl(expiringDataStorage);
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
