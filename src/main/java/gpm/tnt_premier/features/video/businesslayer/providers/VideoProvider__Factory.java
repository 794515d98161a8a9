package gpm.tnt_premier.features.video.businesslayer.providers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class VideoProvider__Factory implements Factory<VideoProvider> {
  public MemberInjector<VideoProvider> memberInjector =
      new VideoProvider__MemberInjector();

  @Override
  public VideoProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VideoProvider target = new VideoProvider();
    // Injection uses the caller's own scope, unlike BookmarkManager, which resolves from the root;
    // the factory keeps nothing, so each request builds a new provider.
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
