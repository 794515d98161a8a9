/*
 * Produces a NetworkMetadata in two steps: plain construction, then field injection through the
 * shared NetworkMetadata__MemberInjector, using the caller's scope.
 */
package gpm.tnt_premier.tv.di.modules.providers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NetworkMetadata__Factory implements Factory<NetworkMetadata> {
  private MemberInjector<NetworkMetadata> memberInjector = new NetworkMetadata__MemberInjector();

  @Override
  public NetworkMetadata createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NetworkMetadata networkMetadata = new NetworkMetadata();
    // Injection must follow construction, so code inside the constructor sees none of the four
    // injected fields.
    memberInjector.inject(networkMetadata, targetScope);
    return networkMetadata;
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
