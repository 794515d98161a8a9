/*
 * Creates PlayAccessMapper for the Toothpick injector with its no-argument constructor. The scope
 * is never consulted, and the class is reported as neither scoped nor a singleton.
 */
package one.premier.handheld.datalayer.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class PlayAccessMapper__Factory implements Factory<one.premier.handheld.datalayer.mappers.PlayAccessMapper> {
  @Override
  public one.premier.handheld.datalayer.mappers.PlayAccessMapper createInstance(Scope scope) {
    return new one.premier.handheld.datalayer.mappers.PlayAccessMapper();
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
