/*
 * Supplies Toothpick with new GpmUmaDateSerializer objects, each built around the Gson bound under
 * the GpmUmaGson qualifier name in the requesting scope.
 */
package gpm.tnt_premier.data.api.gpmUma;

import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

public final class GpmUmaDateSerializer__Factory implements Factory<GpmUmaDateSerializer> {
  @Override
  public GpmUmaDateSerializer createInstance(Scope scope) {
    // The lookup key is the Gson class plus this exact name string, so it must match the name the
    // binding was registered under.
    Gson gson = getTargetScope(scope).getInstance(Gson.class, "gpm.tnt_premier.common.di.GpmUmaGson");    return new GpmUmaDateSerializer(gson
    );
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
