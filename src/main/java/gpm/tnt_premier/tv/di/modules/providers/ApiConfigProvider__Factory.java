/*
 * Creates an ApiConfigProvider from a Class and a String taken from the scope, leaving the generic
 * type arguments to diamond inference.
 */
package gpm.tnt_premier.tv.di.modules.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class ApiConfigProvider__Factory implements Factory<ApiConfigProvider> {
  @Override
  public ApiConfigProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both lookups use the bare, unnamed Class and String keys, so they get whatever the scope
    // binds for those keys.
    Class type = targetScope.getInstance(Class.class);
    String s = targetScope.getInstance(String.class);
    return new ApiConfigProvider<>(type, s);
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
