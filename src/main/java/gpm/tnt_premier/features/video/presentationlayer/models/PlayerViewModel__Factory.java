/*
 * Creates a PlayerViewModel with its no-argument constructor and then, through
 * PlayerViewModel__MemberInjector, sets its video manager, auth proxy and account manager from the
 * scope.
 */
package gpm.tnt_premier.features.video.presentationlayer.models;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class PlayerViewModel__Factory implements Factory<PlayerViewModel> {
  /**
   * Held for the factory's lifetime and used for every instance it creates.
   */
  public MemberInjector<PlayerViewModel> memberInjector =
      new PlayerViewModel__MemberInjector();

  @Override
  public PlayerViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PlayerViewModel target = new PlayerViewModel();
    // Injection uses targetScope, which is the same scope passed to createInstance.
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
