package gpm.tnt_premier.features.video.businesslayer.managers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class VideoManager__Factory implements Factory<VideoManager> {
  public MemberInjector<VideoManager> memberInjector =
      new VideoManager__MemberInjector();

  @Override
  public VideoManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VideoManager target = new VideoManager();
    // Fields are injected after the no-argument constructor returns, so VideoManager's constructor
    // must not read them; the caller's scope is used unchanged.
    memberInjector.inject(target, targetScope);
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
