/*
 * Builds a VideoQualityMapper by taking its single ConfigInteractor dependency from the scope and
 * passing it to the constructor. It reports neither a scope nor a singleton annotation.
 */
package gpm.tnt_premier.featureBase.mappers;

import gpm.tnt_premier.domain.usecase.ConfigInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class VideoQualityMapper__Factory implements Factory<VideoQualityMapper> {
  @Override
  public VideoQualityMapper createInstance(Scope scope) {
    // getTargetScope hands back the requesting scope unchanged, so the ConfigInteractor must be
    // bound there or in a parent; otherwise the lookup fails before any mapper exists.
    ConfigInteractor configInteractor = getTargetScope(scope).getInstance(ConfigInteractor.class);
    return new VideoQualityMapper(configInteractor);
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
