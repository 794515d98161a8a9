/*
 * Toothpick factory that creates a VideoManager with its no-argument constructor and returns it as
 * constructed; the manager is reported as having neither a scope annotation nor a singleton
 * annotation.
 */
package gpm.tnt_premier.features.video.businesslayer.managers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class VideoManager__Factory implements Factory<VideoManager> {
  @Override
  public VideoManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VideoManager target = new VideoManager();
    return target;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }
}
