/*
 * Builds a TagsInteractor around a TagRepo taken from the scope the factory is called with. Like
 * the other gallery factories, it keeps no state between calls.
 */
package gpm.tnt_premier.domainRefactoring.interactors.gallery;

import gpm.tnt_premier.domain.repository.gpmUma.TagRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class TagsInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.gallery.TagsInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.gallery.TagsInteractor createInstance(Scope scope) {
    // No other scope is substituted, so lookups start in the caller's scope.
    Scope targetScope = getTargetScope(scope);
    // TagRepo must be resolvable from this scope or a parent.
    TagRepo repository = targetScope.getInstance(TagRepo.class);
    // A new interactor is returned on every call.
    return new gpm.tnt_premier.domainRefactoring.interactors.gallery.TagsInteractor(repository);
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
