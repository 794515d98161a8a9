/*
 * Builds a WifiStatusHelper for Toothpick by passing it the Android Context from the given scope.
 * getTargetScope returns the scope unchanged and both annotation flags are false, so no instance
 * is cached.
 */
package gpm.tnt_premier.featureDownloads.list.presenter;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class WifiStatusHelper__Factory implements Factory<WifiStatusHelper> {
  @Override
  public WifiStatusHelper createInstance(Scope scope) {
    Scope toothpickscope = (Scope)getTargetScope(scope);
    // The scope must have a binding for Context, because this abstract Android type can only be
    // resolved through a binding.
    WifiStatusHelper wifiStatusHelper = new WifiStatusHelper(toothpickscope.getInstance(Context.class));
    return wifiStatusHelper;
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
