/*
 * Builds a ConfigStorageImpl for Toothpick by fetching a Storage from the requesting scope and
 * passing it to the constructor; no scope or singleton annotation is declared.
 */
package gpm.tnt_premier.data.storage.finch.config;

import gpm.tnt_premier.data.storage.Storage;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ConfigStorageImpl__Factory implements Factory<ConfigStorageImpl> {
  @Override
  public ConfigStorageImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Storage storage = targetScope.getInstance(Storage.class);
    return new ConfigStorageImpl(storage);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False leaves any caching to the scope's bindings rather than to this factory.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
