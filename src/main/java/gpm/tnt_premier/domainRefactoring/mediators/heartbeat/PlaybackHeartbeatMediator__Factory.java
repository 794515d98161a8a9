/*
 * Lets Toothpick create PlaybackHeartbeatMediator through its no-argument constructor without
 * reading the scope. Both annotation flags return false, so no scope binding or singleton is
 * declared.
 */
package gpm.tnt_premier.domainRefactoring.mediators.heartbeat;

import toothpick.Factory;
import toothpick.Scope;

public final class PlaybackHeartbeatMediator__Factory implements Factory<PlaybackHeartbeatMediator> {
  @Override
  public PlaybackHeartbeatMediator createInstance(Scope scope) {
    return new PlaybackHeartbeatMediator();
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
