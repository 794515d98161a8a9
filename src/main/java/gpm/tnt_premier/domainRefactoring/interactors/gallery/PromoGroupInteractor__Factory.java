package gpm.tnt_premier.domainRefactoring.interactors.gallery;

import repositories.PromoGroupRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class PromoGroupInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.gallery.PromoGroupInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.gallery.PromoGroupInteractor createInstance(Scope scope) {
    // The repository is taken from the caller's scope, which getTargetScope returns unchanged.
    Scope targetScope = getTargetScope(scope);
    // PromoGroupRepository has to be resolvable from that scope.
    PromoGroupRepository repository = targetScope.getInstance(PromoGroupRepository.class);
    return new gpm.tnt_premier.domainRefactoring.interactors.gallery.PromoGroupInteractor(repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False: no shared per-scope instance is kept by this factory.
    return false;
  }

}
