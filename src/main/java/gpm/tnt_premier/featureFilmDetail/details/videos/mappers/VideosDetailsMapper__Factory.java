/*
 * Builds a VideosDetailsMapper from a Toothpick scope. createInstance resolves the target scope,
 * looks up ResourceManager and FreemiumMapper by class, and passes them to the constructor in that
 * order.
 */
package gpm.tnt_premier.featureFilmDetail.details.videos.mappers;

import gpm.tnt_premier.featureBase.mappers.FreemiumMapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class VideosDetailsMapper__Factory implements Factory<VideosDetailsMapper> {

  @Override
  @SuppressWarnings("unchecked")
  public VideosDetailsMapper createInstance(Scope scope_) {
    Scope scope = getTargetScope(scope_);
    ResourceManager resourceManager = scope.getInstance(ResourceManager.class);

    FreemiumMapper freemiumMapper = scope.getInstance(FreemiumMapper.class);
    // The argument order must match the constructor's parameters. The two lookups do not depend on
    // each other.
    VideosDetailsMapper mapper = new VideosDetailsMapper(resourceManager, freemiumMapper
    );

    return mapper;
  }

  @Override
  public  Scope getTargetScope(Scope scope) {
    
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False: there is no scope annotation, so getTargetScope returns the caller's scope unchanged.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
