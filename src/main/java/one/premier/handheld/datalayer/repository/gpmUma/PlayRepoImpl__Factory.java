/*
 * Creates PlayRepoImpl for the Toothpick injector through its no-argument constructor. The scope
 * argument is ignored, and both annotation flags report false, so the class is unscoped.
 */
package one.premier.handheld.datalayer.repository.gpmUma;

import toothpick.Factory;
import toothpick.Scope;

public final class PlayRepoImpl__Factory implements Factory<one.premier.handheld.datalayer.repository.gpmUma.PlayRepoImpl> {
  @Override
  public one.premier.handheld.datalayer.repository.gpmUma.PlayRepoImpl createInstance(Scope scope) {
    return new one.premier.handheld.datalayer.repository.gpmUma.PlayRepoImpl();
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
