/*
 * Creates NetworkReceiver by resolving RestrictionManager from the target scope and passing it to
 * the constructor. Because getTargetScope returns the scope it receives, the lookup runs in
 * whichever scope requested the receiver.
 */
package gpm.tnt_premier.receivers;

import one.premier.features.handheld.domain.managers.RestrictionManager;

import toothpick.Factory;
import toothpick.Scope;

public final class NetworkReceiver__Factory implements Factory<NetworkReceiver> {
  @Override
  public NetworkReceiver createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RestrictionManager restrictionManager = (RestrictionManager) targetScope.getInstance(RestrictionManager.class);
    return new NetworkReceiver(restrictionManager);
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
