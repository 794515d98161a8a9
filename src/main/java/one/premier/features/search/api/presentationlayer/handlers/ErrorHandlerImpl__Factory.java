/*
 * Builds ErrorHandlerImpl for the Toothpick injector by resolving a Context from the requesting
 * scope and passing it to the constructor.
 */
package one.premier.features.search.api.presentationlayer.handlers;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class ErrorHandlerImpl__Factory implements Factory<one.premier.features.search.api.presentationlayer.handlers.ErrorHandlerImpl> {
  @Override
  public one.premier.features.search.api.presentationlayer.handlers.ErrorHandlerImpl createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so the Context comes from whatever scope
    // asked for the handler.
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    return new one.premier.features.search.api.presentationlayer.handlers.ErrorHandlerImpl(context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both flags are false, so Toothpick treats the handler as unscoped and not a scoped
    // singleton.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
