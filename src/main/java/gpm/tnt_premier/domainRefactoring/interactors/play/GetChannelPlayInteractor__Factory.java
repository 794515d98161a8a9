package gpm.tnt_premier.domainRefactoring.interactors.play;

import gpm.tnt_premier.domain.repository.gpmUma.PlayRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class GetChannelPlayInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.play.GetChannelPlayInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.play.GetChannelPlayInteractor createInstance(Scope scope) {
    // getTargetScope returns the caller's scope, so PlayRepo is resolved from there.
    Scope targetScope = getTargetScope(scope);
    // Creation succeeds only if PlayRepo is bound in this scope or a parent.
    PlayRepo repository = targetScope.getInstance(PlayRepo.class);
    return new gpm.tnt_premier.domainRefactoring.interactors.play.GetChannelPlayInteractor(repository);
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
    // False, so this factory caches nothing between requests.
    return false;
  }

}
