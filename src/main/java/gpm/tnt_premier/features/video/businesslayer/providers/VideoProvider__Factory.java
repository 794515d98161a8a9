/*
 * Toothpick factory that builds a VideoProvider with its no-argument constructor and returns it as
 * constructed; it reports no scope or singleton annotation and keeps the given scope as its
 * target.
 */
package gpm.tnt_premier.features.video.businesslayer.providers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class VideoProvider__Factory implements Factory<VideoProvider> {
  @Override
  public VideoProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VideoProvider target = new VideoProvider();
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
