/*
 * Toothpick factory that builds a VariatorProvider from an android Context taken from the
 * requesting scope, passing it to the constructor.
 */
package one.premier.features.toggler.variator.businesslayer.providers;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class VariatorProvider__Factory implements Factory<VariatorProvider> {
  public VariatorProvider createInstance(Scope scope) {
    // getTargetScope returns its argument, so this lookup runs in the caller's scope, and that
    // scope or one of its parents has to be able to supply a Context.
    Context appContext = getTargetScope(scope).getInstance(android.content.Context.class);
    return new VariatorProvider(appContext);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
