/*
 * Builds a PlaybackCuesMapper for a Toothpick scope. The mapper takes no constructor dependencies,
 * so each createInstance call returns a new instance without reading anything from the scope.
 */
package gpm.tnt_premier.featureBase.mappers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class PlaybackCuesMapper__Factory implements Factory<PlaybackCuesMapper> {
  @Override
  public PlaybackCuesMapper createInstance(Scope scope) {
    return new PlaybackCuesMapper();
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
