/*
 * Builds a MediaRepoImpl for Toothpick from a SchedulersProvider, an IUmaOnlineAccessor and a
 * MediaStorage, each fetched from the scope that requested the repository and passed to the
 * constructor in that order.
 */
package gpm.tnt_premier.data.repository.gpmUma;

import gpm.tnt_premier.data.storage.gpmUma.media.MediaStorage;
import gpm.tnt_premier.domain.schedulers.SchedulersProvider;
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class MediaRepoImpl__Factory implements Factory<MediaRepoImpl> {
  @Override
  public MediaRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    IUmaOnlineAccessor iUmaOnlineAccessor = targetScope.getInstance(IUmaOnlineAccessor.class);
    MediaStorage mediaStorage = targetScope.getInstance(MediaStorage.class);
    return new MediaRepoImpl(schedulersProvider, iUmaOnlineAccessor, mediaStorage);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Returning false means this factory does not ask Toothpick to cache the MediaRepoImpl it
    // builds in the scope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
