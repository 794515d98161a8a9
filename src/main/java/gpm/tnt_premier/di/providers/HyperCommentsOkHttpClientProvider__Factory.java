/*
 * Lets Toothpick build a HyperCommentsOkHttpClientProvider from two dependencies in the requesting
 * scope: the ApiErrorMapper bound under the HyperCommentsErrorMapper name and the unnamed
 * MetricaInterceptor.
 */
package gpm.tnt_premier.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class HyperCommentsOkHttpClientProvider__Factory implements Factory<HyperCommentsOkHttpClientProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public HyperCommentsOkHttpClientProvider createInstance(Scope scope) {
    // getTargetScope below returns its argument unchanged, so targetScope is the caller's own
    // scope.
    Scope targetScope = (scope);
    gpm.tnt_premier.di.providers.HyperCommentsOkHttpClientProvider provider_ = new gpm.tnt_premier.di.providers.HyperCommentsOkHttpClientProvider(targetScope.getInstance(gpm.tnt_premier.data.mappers.apiErrorMappers.ApiErrorMapper.class, "gpm.tnt_premier.common.di.HyperCommentsErrorMapper"), targetScope.getInstance(gpm.tnt_premier.di.interceptors.MetricaInterceptor.class));
    return provider_;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Not cached as a singleton, so each request builds a new provider.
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
