/*
 * Creates FeedManager objects for a Toothpick scope. Unlike the other factories in this document,
 * it holds no member injector. createInstance returns the object exactly as its no-arg constructor
 * leaves it, and does not apply the field injection that FeedManager__MemberInjector defines.
 */
package gpm.tnt_premier.features.feed.businesslayer.managers;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("unchecked")
public final class FeedManager__Factory implements Factory<gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager> {
  @Override public gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager feedManager = new gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager();
    return feedManager;
  }

  /**
   * Returns the given scope unchanged, so any resolution tied to this factory uses the requesting
   * scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so Toothpick treats FeedManager as unscoped and keeps no singleton
   * instance of it.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
