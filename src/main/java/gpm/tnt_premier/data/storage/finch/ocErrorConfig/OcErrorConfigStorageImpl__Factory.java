/*
 * Builds OcErrorConfigStorageImpl for the Toothpick injector by resolving a single Storage
 * dependency from the caller's scope and passing it to the constructor. getTargetScope returns
 * that same scope, and both annotation checks return false, so the injector keeps no cached copy
 * on this factory's behalf.
 */
package gpm.tnt_premier.data.storage.finch.ocErrorConfig;

import toothpick.Factory;
import toothpick.Scope;

public final class OcErrorConfigStorageImpl__Factory implements Factory<gpm.tnt_premier.data.storage.finch.ocErrorConfig.OcErrorConfigStorageImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public gpm.tnt_premier.data.storage.finch.ocErrorConfig.OcErrorConfigStorageImpl createInstance(
      Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    gpm.tnt_premier.data.storage.Storage storage = (gpm.tnt_premier.data.storage.Storage) targetScope.getInstance(gpm.tnt_premier.data.storage.Storage.class);
    return new gpm.tnt_premier.data.storage.finch.ocErrorConfig.OcErrorConfigStorageImpl(storage);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
