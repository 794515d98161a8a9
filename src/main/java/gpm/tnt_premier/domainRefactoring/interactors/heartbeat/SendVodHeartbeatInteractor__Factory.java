/*
 * Constructs a SendVodHeartbeatInteractor for Toothpick with no arguments. The scope passed to
 * createInstance is unused because the interactor needs no injected dependencies.
 */
package gpm.tnt_premier.domainRefactoring.interactors.heartbeat;

import toothpick.Factory;
import toothpick.Scope;

public final class SendVodHeartbeatInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.heartbeat.SendVodHeartbeatInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.heartbeat.SendVodHeartbeatInteractor createInstance(Scope scope) {
    // Nothing is cached, so each call gives a separate instance.
    return new gpm.tnt_premier.domainRefactoring.interactors.heartbeat.SendVodHeartbeatInteractor();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Returning false means there is no ProvidesSingletonInScope annotation on the interactor class.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
