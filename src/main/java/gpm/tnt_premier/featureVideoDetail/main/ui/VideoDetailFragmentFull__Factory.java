/*
 * Builds a VideoDetailFragmentFull for Toothpick. createInstance calls the no-argument constructor
 * and then passes the new fragment to VideoDetailFragmentFull__MemberInjector, which fills its
 * fields from the same scope. Both flags return false, so this factory neither ties the fragment
 * to an annotated scope nor keeps it as a singleton.
 */
package gpm.tnt_premier.featureVideoDetail.main.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VideoDetailFragmentFull__Factory implements Factory<VideoDetailFragmentFull> {
  public MemberInjector<VideoDetailFragmentFull> memberInjector =
      new VideoDetailFragmentFull__MemberInjector();

  @Override public VideoDetailFragmentFull createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VideoDetailFragmentFull videoDetailFragmentFull = new VideoDetailFragmentFull();
    // Injection runs after construction, so the injected fields are still unset while the
    // fragment's constructor runs.
    memberInjector.inject(videoDetailFragmentFull, targetScope);
    return videoDetailFragmentFull;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
