/*
 * Builds a GallerySectionMapper for Toothpick by resolving a TargetMapper and a FreemiumMapper
 * from the caller's scope. It passes them to the constructor in that order.
 */
package gpm.tnt_premier.featureGallery.sections.mappers;

import gpm.tnt_premier.featureBase.mappers.FreemiumMapper;
import gpm.tnt_premier.featureBase.mappers.TargetMapper;

import toothpick.Factory;
import toothpick.Scope;

public final class GallerySectionMapper__Factory implements Factory<GallerySectionMapper> {
  @Override
  public GallerySectionMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TargetMapper targetMapper0 = targetScope.getInstance(TargetMapper.class);
    FreemiumMapper freemiumMapper1 = targetScope.getInstance(FreemiumMapper.class);
    // No member injector follows, so everything the mapper gets from the scope comes through these
    // two constructor arguments.
    GallerySectionMapper gallerySectionMapper = new GallerySectionMapper(targetMapper0, freemiumMapper1);
    return gallerySectionMapper;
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
