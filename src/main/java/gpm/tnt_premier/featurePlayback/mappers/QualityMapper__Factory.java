/*
 * Builds a QualityMapper from the given scope, resolving a ResourceManager and a
 * VideoQualityMapper and passing them to the constructor in that order.
 */
package gpm.tnt_premier.featurePlayback.mappers;

import gpm.tnt_premier.featureBase.mappers.VideoQualityMapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class QualityMapper__Factory implements Factory<QualityMapper> {
  @Override
  public QualityMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    VideoQualityMapper videoQualityMapper = targetScope.getInstance(VideoQualityMapper.class);
    return new QualityMapper(resourceManager, videoQualityMapper);
  }

  /**
   * Returning the received scope unchanged means both lookups in createInstance run against the
   * caller's own scope.
   */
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
