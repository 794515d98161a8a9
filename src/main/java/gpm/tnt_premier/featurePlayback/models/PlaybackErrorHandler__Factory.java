/*
 * Builds a PlaybackErrorHandler whose only dependency, a ResourceManager, is looked up in the
 * scope passed to createInstance.
 */
package gpm.tnt_premier.featurePlayback.models;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class PlaybackErrorHandler__Factory implements Factory<PlaybackErrorHandler> {
  @Override
  public PlaybackErrorHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new PlaybackErrorHandler(resourceManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both annotation flags report false, so Toothpick treats the handler as unscoped and not a
   * singleton.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
