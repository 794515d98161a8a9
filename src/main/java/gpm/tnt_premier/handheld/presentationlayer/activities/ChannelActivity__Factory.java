package gpm.tnt_premier.handheld.presentationlayer.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds ChannelActivity with the no-argument constructor, then fills its injected fields from the
 * scope.
 */
public final class ChannelActivity__Factory implements Factory<ChannelActivity> {
  public MemberInjector<ChannelActivity> memberInjector = new ChannelActivity__MemberInjector();

  @Override
  public ChannelActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ChannelActivity channelActivity = new ChannelActivity();
    // Injection must come after construction, because navigatorHolder stays unset until this runs.
    memberInjector.inject(channelActivity, targetScope);
    return channelActivity;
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
