/*
 * Supplies GalleryInteractor instances to Toothpick by resolving one FeedsRepo from the requesting
 * scope and passing it to the constructor; the factory reports no scope or singleton annotation.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class GalleryInteractor__Factory implements Factory<GalleryInteractor> {
  @Override
  public GalleryInteractor createInstance(Scope scope) {
    // The scope passed in is used unchanged for the FeedsRepo lookup.
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.repository.gpmUma.FeedsRepo feedsRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.gpmUma.FeedsRepo.class);
    GalleryInteractor galleryInteractor = new gpm.tnt_premier.domain.usecase.GalleryInteractor(feedsRepo);
    return galleryInteractor;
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
  public Scope getTargetScope(Scope scope) {
      return scope;
  }
}
