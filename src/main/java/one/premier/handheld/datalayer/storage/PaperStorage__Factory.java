/*
 * Creates PaperStorage for the Toothpick injector through its no-argument constructor, with an
 * inferred type argument. The scope is not used, and both flags report false.
 */
package one.premier.handheld.datalayer.storage;

import toothpick.Factory;
import toothpick.Scope;

public final class PaperStorage__Factory implements Factory<one.premier.handheld.datalayer.storage.PaperStorage> {
  @Override
  public one.premier.handheld.datalayer.storage.PaperStorage createInstance(Scope scope) {
    return new one.premier.handheld.datalayer.storage.PaperStorage<>();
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
