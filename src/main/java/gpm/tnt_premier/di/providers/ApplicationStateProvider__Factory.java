/*
 * Toothpick factory that builds a new ApplicationStateProvider with no dependencies each time
 * createInstance runs. It uses the caller's scope as is and declares no scope or singleton
 * annotation.
 */
package gpm.tnt_premier.di.providers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ApplicationStateProvider__Factory implements Factory<ApplicationStateProvider> {
  @Override
  public ApplicationStateProvider createInstance(Scope scope) {
    return new ApplicationStateProvider();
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
