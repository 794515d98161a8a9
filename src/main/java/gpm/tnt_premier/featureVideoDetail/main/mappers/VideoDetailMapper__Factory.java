/*
 * Builds a VideoDetailMapper for Toothpick by resolving its two dependencies, a ResourceManager
 * and a FilmCommonMapper, from the given scope and passing them to the constructor. Both
 * annotation flags are false, so each createInstance call returns a new mapper.
 */
package gpm.tnt_premier.featureVideoDetail.main.mappers;

import gpm.tnt_premier.featureBase.mappers.FilmCommonMapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class VideoDetailMapper__Factory implements Factory<VideoDetailMapper> {
  @Override
  public VideoDetailMapper createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so every lookup below goes to the scope that
    // asked for the mapper.
    Scope targetScope = getTargetScope(scope);
    ResourceManager resManager = targetScope.getInstance(ResourceManager.class);
    FilmCommonMapper filmCommonMapper = targetScope.getInstance(FilmCommonMapper.class);
    return new VideoDetailMapper(resManager, filmCommonMapper);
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
