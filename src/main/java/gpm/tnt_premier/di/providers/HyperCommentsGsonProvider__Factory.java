/*
 * Lets Toothpick create a HyperCommentsGsonProvider; its constructor takes no arguments, so
 * nothing is read from the scope.
 */
package gpm.tnt_premier.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class HyperCommentsGsonProvider__Factory implements Factory<HyperCommentsGsonProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public HyperCommentsGsonProvider createInstance(Scope scope) {
    gpm.tnt_premier.di.providers.HyperCommentsGsonProvider provider_ = new gpm.tnt_premier.di.providers.HyperCommentsGsonProvider();
    return provider_;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False here and in hasScopeAnnotation keeps the provider unscoped and uncached, so every
    // lookup gets a new instance.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
