/*
 * Creates a VideoDetailMetricaMapper with its no-argument constructor without consulting the
 * scope. Both annotation flags are false, so each request gets a new object.
 */
package gpm.tnt_premier.featureVideoDetail.main.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class VideoDetailMetricaMapper__Factory implements Factory<VideoDetailMetricaMapper> {
  @Override
  public VideoDetailMetricaMapper createInstance(Scope scope) {
    return new VideoDetailMetricaMapper();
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
