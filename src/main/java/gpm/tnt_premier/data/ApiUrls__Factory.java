/*
 * Toothpick factory that builds a new ApiUrls with its no-argument constructor. It reports no
 * scope or singleton annotation, and it resolves in whatever scope it is given.
 */
package gpm.tnt_premier.data;

import toothpick.Factory;
import toothpick.Scope;

public final class ApiUrls__Factory implements Factory<ApiUrls> {
  @Override
  public ApiUrls createInstance(Scope scope) {
    return new ApiUrls();
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
