/*
 * Builds a ChannelsStorageImpl for Toothpick from two ExpiringDataStorage arguments fetched from
 * the requesting scope.
 */
package gpm.tnt_premier.data.storage.gpmUma.channels;

import gpm.tnt_premier.data.storage.ExpiringDataStorage;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ChannelsStorageImpl__Factory implements Factory<ChannelsStorageImpl> {
  @Override
  public ChannelsStorageImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ExpiringDataStorage channelListStorage = targetScope.getInstance(ExpiringDataStorage.class);
    // Both arguments come from the same unqualified ExpiringDataStorage lookup, so whether they
    // are one shared object or two separate ones depends entirely on how that class is bound in
    // the scope.
    ExpiringDataStorage channelStorage = targetScope.getInstance(ExpiringDataStorage.class);
    return new ChannelsStorageImpl(channelListStorage, channelStorage);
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
