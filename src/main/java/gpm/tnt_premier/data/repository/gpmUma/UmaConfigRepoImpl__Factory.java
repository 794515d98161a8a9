/*
 * Builds a UmaConfigRepoImpl for Toothpick from an Android Context, a SchedulersProvider and an
 * IConfigApi, all fetched from the requesting scope and passed to the constructor in that order.
 */
package gpm.tnt_premier.data.repository.gpmUma;

import android.content.Context;

import gpm.tnt_premier.domain.schedulers.SchedulersProvider;
import gpm.tnt_premier.server.datalayer.accessors.IConfigApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class UmaConfigRepoImpl__Factory implements Factory<UmaConfigRepoImpl> {
  @Override
  public UmaConfigRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context is requested under the android.content.Context key, so the scope must hold a
    // binding under exactly that class.
    Context context = targetScope.getInstance(Context.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    IConfigApi iConfigApi = targetScope.getInstance(IConfigApi.class);
    return new UmaConfigRepoImpl(context, schedulersProvider, iConfigApi);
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
