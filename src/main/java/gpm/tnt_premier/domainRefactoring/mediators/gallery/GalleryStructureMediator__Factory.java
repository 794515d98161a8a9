/*
 * Builds a GalleryStructureMediator for Toothpick by resolving its single FeedsInteractor
 * dependency and passing it to the constructor. Both annotation flags return false, so no scope
 * binding or singleton is declared.
 */
package gpm.tnt_premier.domainRefactoring.mediators.gallery;

import gpm.tnt_premier.domainRefactoring.interactors.gallery.FeedsInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class GalleryStructureMediator__Factory implements Factory<GalleryStructureMediator> {
  @Override
  public GalleryStructureMediator createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so the caller's own scope supplies the
    // FeedsInteractor.
    FeedsInteractor feedsInteractor = getTargetScope(scope).getInstance(FeedsInteractor.class);
    return new GalleryStructureMediator(feedsInteractor);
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
