package one.premier.features.handheld.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

/**
 * No scope annotation and no constructor parameters: every request builds a fresh interactor,
 * which resolves its DownloadRepo lazily through Injector on first use.
 */
public final class DownloadInteractor__Factory implements Factory<DownloadInteractor> {
  @Override
  public DownloadInteractor createInstance(Scope scope) {
    return new DownloadInteractor();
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
