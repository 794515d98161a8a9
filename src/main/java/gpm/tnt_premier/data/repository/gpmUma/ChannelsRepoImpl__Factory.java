/*
 * Builds a ChannelsRepoImpl for Toothpick by resolving a SchedulersProvider, an IUmaOnlineAccessor
 * and a ChannelsStorage from the requesting scope and passing them to the constructor in that
 * order.
 */
package gpm.tnt_premier.data.repository.gpmUma;

import gpm.tnt_premier.data.storage.gpmUma.channels.ChannelsStorage;
import gpm.tnt_premier.domain.schedulers.SchedulersProvider;
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ChannelsRepoImpl__Factory implements Factory<ChannelsRepoImpl> {
  @Override
  public ChannelsRepoImpl createInstance(Scope scope) {
    // The three lookups run one after another; if any of them throws, the later ones are skipped
    // and no repository is built.
    Scope targetScope = getTargetScope(scope);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    IUmaOnlineAccessor iUmaOnlineAccessor = targetScope.getInstance(IUmaOnlineAccessor.class);
    ChannelsStorage channelsStorage = targetScope.getInstance(ChannelsStorage.class);
    return new ChannelsRepoImpl(schedulersProvider, iUmaOnlineAccessor, channelsStorage);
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
