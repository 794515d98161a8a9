package gpm.tnt_premier.features.feed.businesslayer.mapper;

import toothpick.Factory;
import toothpick.Scope;

/**
 * No scope annotation and no constructor parameters: the mapper keeps no state, so every request
 * gets a fresh one.
 */
public final class FeedMapper__Factory implements Factory<FeedMapper> {
  @Override
  public FeedMapper createInstance(Scope scope) {
    return new FeedMapper();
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
