/*
 * Builds ExpiringDataStorage for the Toothpick injector, wrapping a Storage resolved from the
 * requesting scope. The generic storage is created with an inferred type argument, and the class
 * is reported as unscoped.
 */
package one.premier.handheld.datalayer.storage;

import gpm.tnt_premier.legacy.Storage;

import toothpick.Factory;
import toothpick.Scope;

public final class ExpiringDataStorage__Factory implements Factory<one.premier.handheld.datalayer.storage.ExpiringDataStorage> {
  @Override
  public one.premier.handheld.datalayer.storage.ExpiringDataStorage createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Storage storage = targetScope.getInstance(Storage.class);
    // The diamond lets the compiler infer the type parameter, because the factory's target type is
    // the raw class.
    return new one.premier.handheld.datalayer.storage.ExpiringDataStorage<>(storage);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
