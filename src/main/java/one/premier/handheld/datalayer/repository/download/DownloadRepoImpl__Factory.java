package one.premier.handheld.datalayer.repository.download;

import toothpick.Factory;
import toothpick.Scope;

/**
 * No constructor parameters: DownloadApi and CredentialHolder are fetched through Injector on
 * first use, so every request builds a fresh repo.
 */
public final class DownloadRepoImpl__Factory implements Factory<DownloadRepoImpl> {
  @Override
  public DownloadRepoImpl createInstance(Scope scope) {
    return new DownloadRepoImpl();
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
