/*
 * Builds an ErrorHandlerImpl around the Android Context bound in the caller's scope, so the
 * handler receives whichever context that scope provides.
 */
package one.premier.presentationlayer.fragments;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class ErrorHandlerImpl__Factory implements Factory<ErrorHandlerImpl> {
  @Override
  public ErrorHandlerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    return new ErrorHandlerImpl(context);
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
