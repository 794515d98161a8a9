/*
 * Creates a GalleryActivity through its no-argument constructor and then fills its fields from the
 * caller's scope with GalleryActivity__MemberInjector. All of its dependencies therefore arrive by
 * field, not by constructor.
 */
package gpm.tnt_premier.featureGallery.main.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GalleryActivity__Factory implements Factory<GalleryActivity> {
  public MemberInjector<GalleryActivity> memberInjector = new GalleryActivity__MemberInjector();

  @Override
  public GalleryActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GalleryActivity galleryActivity = new GalleryActivity();
    memberInjector.inject(galleryActivity, targetScope);
    return galleryActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False: no singleton caching is declared for this type.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
