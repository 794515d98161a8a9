/*
 * Builds CardGroupProvider objects for the Toothpick scope that requests them. createInstance runs
 * the no-arg constructor, then the paired member injector fills the provider's fields from that
 * scope before the object is returned.
 */
package gpm.tnt_premier.features.feed.businesslayer.providers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("unchecked")
public final class CardGroupProvider__Factory implements Factory<gpm.tnt_premier.features.feed.businesslayer.providers.CardGroupProvider> {
  /**
   * One injector serves every createInstance call. It sets api, legacyImplementation and metadata
   * on each new provider.
   */
  public MemberInjector<gpm.tnt_premier.features.feed.businesslayer.providers.CardGroupProvider> memberInjector = new gpm.tnt_premier.features.feed.businesslayer.providers.CardGroupProvider__MemberInjector();

  @Override public gpm.tnt_premier.features.feed.businesslayer.providers.CardGroupProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.features.feed.businesslayer.providers.CardGroupProvider cardGroupProvider = new gpm.tnt_premier.features.feed.businesslayer.providers.CardGroupProvider();
    // Injection sits between construction and return, so the provider is never handed out with its
    // accessors unset.
    memberInjector.inject(cardGroupProvider, targetScope);
    return cardGroupProvider;
  }

  /**
   * Returns the caller's scope unchanged, so the three dependencies are resolved in the requesting
   * scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so Toothpick treats CardGroupProvider as unscoped rather than keeping
   * one instance per scope.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
