/*
 * Builds a GpmUmaAuthRetrofitProvider from two named bindings in the requesting scope: the
 * OkHttpClient under GpmUmaAuthClient and the Gson under GpmUmaGson.
 */
package gpm.tnt_premier.di.providers;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

public final class GpmUmaAuthRetrofitProvider__Factory implements Factory<GpmUmaAuthRetrofitProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public GpmUmaAuthRetrofitProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both lookups use the name strings rather than the type alone, so this provider gets the same
    // named auth client and Gson that PremierApi and UmaApiProvider receive through their member
    // injectors.
    GpmUmaAuthRetrofitProvider target = new GpmUmaAuthRetrofitProvider(targetScope.getInstance(OkHttpClient.class, "gpm.tnt_premier.common.di.GpmUmaAuthClient"),targetScope.getInstance(Gson.class, "gpm.tnt_premier.common.di.GpmUmaGson"));
    return target;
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
