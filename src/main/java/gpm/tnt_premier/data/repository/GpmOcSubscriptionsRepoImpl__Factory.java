package gpm.tnt_premier.data.repository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a GpmOcSubscriptionsRepoImpl from the caller's scope; a fresh instance per call.
 */
public final class GpmOcSubscriptionsRepoImpl__Factory implements Factory<GpmOcSubscriptionsRepoImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public GpmOcSubscriptionsRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor gpmUmaOcSubscriptionsApi = targetScope.getInstance(gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor.class);
    return new GpmOcSubscriptionsRepoImpl(gpmUmaOcSubscriptionsApi);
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
