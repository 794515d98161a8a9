/*
 * Toothpick factory for UmaPlaybackHeadersBuilder, resolving the user session holder, the
 * credential holder and the user-agent header provider from the requesting scope and passing them
 * to the constructor in that order.
 */
package gpm.tnt_premier.domain.entity;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.entity.api.UserAgentHeaderProvider;
import gpm.tnt_premier.domain.entity.auth.UserSessionHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class UmaPlaybackHeadersBuilder__Factory implements Factory<UmaPlaybackHeadersBuilder> {
  @Override
  @SuppressWarnings("unchecked")
  public UmaPlaybackHeadersBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The builder is unscoped, so a new one is made on each request; whether the three holders are
    // shared depends on their own bindings.
    UmaPlaybackHeadersBuilder target = new UmaPlaybackHeadersBuilder(targetScope.getInstance(UserSessionHolder.class),targetScope.getInstance(CredentialHolder.class),targetScope.getInstance(UserAgentHeaderProvider.class));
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
