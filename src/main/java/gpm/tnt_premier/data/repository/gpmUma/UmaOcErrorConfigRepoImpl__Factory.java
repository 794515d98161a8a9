/*
 * Creates UmaOcErrorConfigRepoImpl instances for the Toothpick injector. createInstance resolves a
 * SchedulersProvider, an IConfigApi and an OcErrorConfigStorage from the scope returned by
 * getTargetScope, which is the caller's own scope, and passes them to the constructor. Both
 * annotation checks answer false, so the injector treats the class as unscoped.
 */
package gpm.tnt_premier.data.repository.gpmUma;

import toothpick.Factory;
import toothpick.Scope;

public final class UmaOcErrorConfigRepoImpl__Factory implements Factory<gpm.tnt_premier.data.repository.gpmUma.UmaOcErrorConfigRepoImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public gpm.tnt_premier.data.repository.gpmUma.UmaOcErrorConfigRepoImpl createInstance(
      Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    gpm.tnt_premier.domain.schedulers.SchedulersProvider schedulersProvider = (gpm.tnt_premier.domain.schedulers.SchedulersProvider) targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    gpm.tnt_premier.server.datalayer.accessors.IConfigApi iConfigApi = (gpm.tnt_premier.server.datalayer.accessors.IConfigApi) targetScope.getInstance(gpm.tnt_premier.server.datalayer.accessors.IConfigApi.class);
    gpm.tnt_premier.data.storage.finch.ocErrorConfig.OcErrorConfigStorage ocErrorConfigStorage = (gpm.tnt_premier.data.storage.finch.ocErrorConfig.OcErrorConfigStorage) targetScope.getInstance(gpm.tnt_premier.data.storage.finch.ocErrorConfig.OcErrorConfigStorage.class);
    // Argument order must match the constructor: schedulers, config API, storage. All three
    // lookups finish before construction, so a failed lookup means no repository is built.
    return new gpm.tnt_premier.data.repository.gpmUma.UmaOcErrorConfigRepoImpl(schedulersProvider, iConfigApi, ocErrorConfigStorage);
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
