/*
 * Lets Toothpick build PlaybackParamsMapper through its no-argument constructor, so createInstance
 * needs nothing from the scope and skips getTargetScope.
 */
package gpm.tnt_premier.featureVodPlayback.prepare.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class PlaybackParamsMapper__Factory implements Factory<PlaybackParamsMapper> {
  @Override
  public PlaybackParamsMapper createInstance(Scope scope) {
    // Each call returns a fresh mapper; nothing is cached here.
    PlaybackParamsMapper playbackParamsMapper = new PlaybackParamsMapper();
    return playbackParamsMapper;
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
