/*
 * Creates FeedProvider objects for a Toothpick scope. This factory holds no member injector.
 * createInstance returns the object straight from its no-arg constructor, and does not apply the
 * api, cache and metadata assignments that FeedProvider__MemberInjector defines.
 */
package gpm.tnt_premier.features.feed.businesslayer.providers;

import toothpick.Factory;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("unchecked")
public final class FeedProvider__Factory implements Factory<gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider> {
  @Override public gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider feedProvider = new gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider();
    return feedProvider;
  }

  /**
   * Returns the given scope unchanged, so resolution tied to this factory happens in the
   * requesting scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so Toothpick treats FeedProvider as unscoped and keeps no singleton
   * instance of it.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
