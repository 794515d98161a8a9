/*
 * Lets Toothpick create a PaperStorage with no dependencies, in the requesting scope.
 */
package gpm.tnt_premier.data.storage;

import toothpick.Factory;
import toothpick.Scope;

public final class PaperStorage__Factory implements Factory<PaperStorage> {
  @Override
  public PaperStorage createInstance(Scope scope) {
    // The factory is typed on the raw class, so the diamond leaves the element type open.
    return new PaperStorage<>();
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
    return false;
  }

}
