/*
 * Supplies VideoPlayerErrorMapper instances to Toothpick by resolving a ResourceManager from the
 * requesting scope. Neither a scope nor a singleton annotation is reported, so every call
 * constructs a new mapper.
 */
package gpm.tnt_premier.featureVideoDetail.main.mappers;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class VideoPlayerErrorMapper__Factory implements Factory<VideoPlayerErrorMapper> {
  @Override
  public VideoPlayerErrorMapper createInstance(Scope scope) {
    ResourceManager resManager = getTargetScope(scope).getInstance(ResourceManager.class);
    return new VideoPlayerErrorMapper(resManager);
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
