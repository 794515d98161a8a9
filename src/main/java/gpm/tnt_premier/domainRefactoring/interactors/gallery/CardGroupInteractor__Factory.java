/*
 * Creates a CardGroupInteractor for Toothpick from a CardgroupRepo resolved in the requesting
 * scope. No scope or singleton annotation is reported, and createInstance constructs a new
 * interactor on each call.
 */
package gpm.tnt_premier.domainRefactoring.interactors.gallery;

import gpm.tnt_premier.domain.repository.gpmUma.CardgroupRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class CardGroupInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.gallery.CardGroupInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.gallery.CardGroupInteractor createInstance(Scope scope) {
    // getTargetScope returns the passed scope unchanged, so the lookup begins where the request
    // was made.
    Scope targetScope = getTargetScope(scope);
    // CardgroupRepo must be resolvable from this scope or a parent.
    CardgroupRepo repository = targetScope.getInstance(CardgroupRepo.class);
    // The repository is the only constructor argument.
    return new gpm.tnt_premier.domainRefactoring.interactors.gallery.CardGroupInteractor(repository);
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
    return false;
  }

}
