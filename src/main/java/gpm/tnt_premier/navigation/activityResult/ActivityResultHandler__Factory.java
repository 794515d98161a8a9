/*
 * Toothpick factory that creates an ActivityResultHandler with no dependencies and no member
 * injection.
 */
package gpm.tnt_premier.navigation.activityResult;

import toothpick.Factory;
import toothpick.Scope;

public final class ActivityResultHandler__Factory implements Factory<ActivityResultHandler> {
  @Override
  public ActivityResultHandler createInstance(Scope scope) {
    // The scope is not used, so a new handler is returned on every call.
    return new ActivityResultHandler();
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
