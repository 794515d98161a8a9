/*
 * Lets Toothpick build a PlayAccessMapper through its no-argument constructor.
 */
package gpm.tnt_premier.data.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class PlayAccessMapper__Factory implements Factory<PlayAccessMapper> {
  @Override
  public PlayAccessMapper createInstance(Scope scope) {
    return new PlayAccessMapper();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False, and getTargetScope returns the scope unchanged, so no scope binding applies.
    return false;
  }

}
