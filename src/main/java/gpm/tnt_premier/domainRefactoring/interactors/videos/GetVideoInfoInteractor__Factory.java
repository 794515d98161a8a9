/*
 * Supplies GetVideoInfoInteractor instances, each wired to a VideoInfoGateway looked up in the
 * requesting scope.
 */
package gpm.tnt_premier.domainRefactoring.interactors.videos;

import data.VideoInfoGateway;

import toothpick.Factory;
import toothpick.Scope;

public final class GetVideoInfoInteractor__Factory implements Factory<GetVideoInfoInteractor> {
  @Override
  public GetVideoInfoInteractor createInstance(Scope scope) {
    // getTargetScope returns the passed scope as is, so the lookup starts in the caller's scope;
    // if it fails, creation stops before the constructor runs.
    VideoInfoGateway videoInfoGateway = getTargetScope(scope).getInstance(VideoInfoGateway.class);
    return new GetVideoInfoInteractor(videoInfoGateway);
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
