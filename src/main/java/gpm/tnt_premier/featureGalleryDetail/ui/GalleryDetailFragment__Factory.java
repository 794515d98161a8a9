/*
 * Creates a GalleryDetailFragment with its no-argument constructor, then fills its fields through
 * the member injector using the scope it is given. Neither annotation check is set, so the
 * fragment is not cached in a scope.
 */
package gpm.tnt_premier.featureGalleryDetail.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GalleryDetailFragment__Factory implements Factory<GalleryDetailFragment> {
  public MemberInjector<GalleryDetailFragment> memberInjector = new GalleryDetailFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public GalleryDetailFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GalleryDetailFragment galleryDetailFragment = new GalleryDetailFragment();
    // Injection happens after construction, so the fragment's fields are still null inside its
    // constructor.
    memberInjector.inject(galleryDetailFragment, targetScope);
    return galleryDetailFragment;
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
