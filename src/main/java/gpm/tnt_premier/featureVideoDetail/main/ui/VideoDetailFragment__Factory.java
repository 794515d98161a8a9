/*
 * Builds a VideoDetailFragment for Toothpick. The fragment is created with its no-argument
 * constructor and then handed to VideoDetailFragment__MemberInjector, which fills its fields from
 * the unchanged caller scope. Neither flag is set, so each call creates a fresh, unscoped
 * instance.
 */
package gpm.tnt_premier.featureVideoDetail.main.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VideoDetailFragment__Factory implements Factory<VideoDetailFragment> {
  public MemberInjector<VideoDetailFragment> memberInjector =
      new VideoDetailFragment__MemberInjector();

  @Override public VideoDetailFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VideoDetailFragment videoDetailFragment = new VideoDetailFragment();
    // The presenter and the base-class fields are set only here, after the constructor has
    // returned.
    memberInjector.inject(videoDetailFragment, targetScope);
    return videoDetailFragment;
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
