/*
 * Builds a GallerySectionMockMapper with its no-argument constructor. It reads nothing from the
 * scope, so createInstance never calls getTargetScope and works with any scope passed in.
 */
package gpm.tnt_premier.featureGallery.sections.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class GallerySectionMockMapper__Factory implements Factory<GallerySectionMockMapper> {
  @Override
  public GallerySectionMockMapper createInstance(Scope scope) {
    GallerySectionMockMapper gallerySectionMockMapper = new GallerySectionMockMapper();
    return gallerySectionMockMapper;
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
