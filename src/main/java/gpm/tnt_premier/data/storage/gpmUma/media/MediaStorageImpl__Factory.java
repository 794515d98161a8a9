/*
 * Builds a MediaStorageImpl for Toothpick from two ExpiringDataStorage lookups in the caller's
 * scope, passed to the constructor in lookup order.
 */
package gpm.tnt_premier.data.storage.gpmUma.media;

import gpm.tnt_premier.data.storage.ExpiringDataStorage;

import toothpick.Factory;
import toothpick.Scope;

public final class MediaStorageImpl__Factory implements Factory<MediaStorageImpl> {
  @Override
  public MediaStorageImpl createInstance(Scope scope) {
    Scope scope1 = getTargetScope(scope);
    // The two lookups are independent calls; whether they return the same object is up to the
    // scope's binding, not to this factory.
    ExpiringDataStorage expiringDataStorage = scope1.getInstance(ExpiringDataStorage.class);
    ExpiringDataStorage expiringDataStorage_ = scope1.getInstance(ExpiringDataStorage.class);
    return new MediaStorageImpl(expiringDataStorage, expiringDataStorage_);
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
