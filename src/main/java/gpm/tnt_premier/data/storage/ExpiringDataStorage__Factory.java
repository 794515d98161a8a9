/*
 * Lets Toothpick build ExpiringDataStorage around whatever Storage the requesting scope supplies.
 */
package gpm.tnt_premier.data.storage;

import gpm.tnt_premier.data.storage.Storage;

import toothpick.Factory;
import toothpick.Scope;

public final class ExpiringDataStorage__Factory implements Factory<ExpiringDataStorage> {
  @Override
  public ExpiringDataStorage createInstance(Scope scope) {
    // Storage is looked up by its raw class, so every ExpiringDataStorage built here receives the
    // Storage bound in that scope.
    return new ExpiringDataStorage<>(getTargetScope(scope).getInstance(Storage.class));
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
