/*
 * A Toothpick factory that builds a DownloadRepoImpl by taking its DownloadApi from the given
 * scope. It reports no scope annotations and uses the caller's scope as the target, so each
 * createInstance call returns a new instance.
 */
package gpm.tnt_premier.data.repository.download;

import gpm.tnt_premier.data.api.download.DownloadApi;

import toothpick.Factory;
import toothpick.Scope;

public final class DownloadRepoImpl__Factory implements Factory<DownloadRepoImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public DownloadRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DownloadApi downloadApi = (DownloadApi) targetScope.getInstance(DownloadApi.class);
    return new DownloadRepoImpl(downloadApi
    );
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
