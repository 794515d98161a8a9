/*
 * Builds a LocalContentNotificationRepoImpl for Toothpick by fetching a Storage and a
 * SchedulersProvider from the requesting scope and passing them to the constructor in that order.
 */
package gpm.tnt_premier.data.repository.notification;

import gpm.tnt_premier.domain.schedulers.SchedulersProvider;
import gpm.tnt_premier.data.storage.Storage;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class LocalContentNotificationRepoImpl__Factory implements Factory<LocalContentNotificationRepoImpl> {
  @Override
  public LocalContentNotificationRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Storage is fetched by its class with no name qualifier, so this repository receives the
    // scope's unnamed Storage binding.
    Storage storage = targetScope.getInstance(Storage.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    return new LocalContentNotificationRepoImpl(storage, schedulersProvider);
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
