/*
 * Lets Toothpick create a PlayRepoImpl through its no-argument constructor.
 */
package gpm.tnt_premier.data.repository.gpmUma;

import toothpick.Factory;
import toothpick.Scope;

public final class PlayRepoImpl__Factory implements Factory<PlayRepoImpl> {
  @Override
  public PlayRepoImpl createInstance(Scope scope) {
    return new PlayRepoImpl();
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
    // False, with getTargetScope leaving the scope as given, so the caller's scope is used as is.
    return false;
  }

}
