/*
 * Creates a CdnLogInteractor for Toothpick around the CdnInfoRepo that the requesting scope
 * resolves. A new interactor is built each time.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class CdnLogInteractor__Factory implements Factory<gpm.tnt_premier.domain.usecase.CdnLogInteractor> {
  @Override
  public gpm.tnt_premier.domain.usecase.CdnLogInteractor createInstance(Scope scope) {
    // getTargetScope returns the scope passed in, so the repository lookup sees that scope's
    // bindings and those of its parents.
    gpm.tnt_premier.domain.repository.cdn.CdnInfoRepo cdnInfoRepo = getTargetScope(scope).getInstance(gpm.tnt_premier.domain.repository.cdn.CdnInfoRepo.class);
    return new gpm.tnt_premier.domain.usecase.CdnLogInteractor(cdnInfoRepo);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
