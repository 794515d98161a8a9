/*
 * Builds a VideoAspectRatioFactory with its no-argument constructor; nothing is read from the
 * scope.
 */
package gpm.tnt_premier.featurePlayback.models.uiModel;

import toothpick.Factory;
import toothpick.Scope;

public final class VideoAspectRatioFactory__Factory implements Factory<VideoAspectRatioFactory> {
  @Override
  public VideoAspectRatioFactory createInstance(Scope scope) {
    // getTargetScope is not called here because the class has no dependencies to resolve.
    return new VideoAspectRatioFactory();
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
