/*
 * Supplies AgeConfirmInteractor through its no-argument constructor with no member injection, so
 * nothing is resolved from the scope.
 */
package gpm.tnt_premier.handheld.presentationlayer.objects;

import toothpick.Factory;
import toothpick.Scope;

public final class AgeConfirmInteractor__Factory implements Factory<AgeConfirmInteractor> {
  @Override
  public AgeConfirmInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new AgeConfirmInteractor();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both flags are false, so Toothpick sees neither a singleton nor a scope annotation.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
