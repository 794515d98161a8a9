/*
 * Builds a FilmsStorageImpl for Toothpick from five ExpiringDataStorage values, each fetched from
 * the caller's scope. The factory declares no target scope and no singleton caching.
 */
package gpm.tnt_premier.data.storage.gpmUma.films;

import gpm.tnt_premier.data.storage.ExpiringDataStorage;

import toothpick.Factory;
import toothpick.Scope;

public final class FilmsStorageImpl__Factory implements Factory<FilmsStorageImpl> {
  @Override
  public FilmsStorageImpl createInstance(Scope scope) {
    Scope scope1 = getTargetScope(scope);
    // Five separate lookups fill the five constructor slots in order. Whether they yield one
    // shared object or five depends on how the scope binds ExpiringDataStorage, which this factory
    // does not decide.
    ExpiringDataStorage expiringDataStorage = scope1.getInstance(ExpiringDataStorage.class);
    ExpiringDataStorage expiringDataStorage_ = scope1.getInstance(ExpiringDataStorage.class);
    ExpiringDataStorage expiringDataStorage__ = scope1.getInstance(ExpiringDataStorage.class);
    ExpiringDataStorage expiringDataStorage___ = scope1.getInstance(ExpiringDataStorage.class);
    ExpiringDataStorage expiringDataStorage____ = scope1.getInstance(ExpiringDataStorage.class);
    return new FilmsStorageImpl(expiringDataStorage, expiringDataStorage_, expiringDataStorage__, expiringDataStorage___, expiringDataStorage____);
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
