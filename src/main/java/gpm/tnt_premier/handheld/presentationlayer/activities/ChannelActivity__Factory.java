/*
 * Toothpick factory that builds ChannelActivity through its no-argument constructor and takes
 * nothing from the scope.
 */
package gpm.tnt_premier.handheld.presentationlayer.activities;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds ChannelActivity with the no-argument constructor.
 */
public final class ChannelActivity__Factory implements Factory<ChannelActivity> {
  @Override
  public ChannelActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // No fields are filled here, so navigatorHolder stays unset until the separate member injector
    // runs on this instance.
    ChannelActivity channelActivity = new ChannelActivity();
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
