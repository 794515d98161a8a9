/*
 * Builds a LocalConfigRepoImpl for Toothpick by resolving a SchedulersProvider and a ConfigStorage
 * from the requesting scope and passing them to the constructor in that order.
 */
package gpm.tnt_premier.data.repository;

import gpm.tnt_premier.data.storage.finch.config.ConfigStorage;
import gpm.tnt_premier.domain.schedulers.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class LocalConfigRepoImpl__Factory implements Factory<LocalConfigRepoImpl> {
  @Override
  public LocalConfigRepoImpl createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so both lookups run in whichever scope asked
    // for the repository.
    Scope targetScope = getTargetScope(scope);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    ConfigStorage configStorage = targetScope.getInstance(ConfigStorage.class);
    return new LocalConfigRepoImpl(schedulersProvider, configStorage);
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
