/*
 * Creates a RecommendationsRepoImpl for Toothpick from two APIs, a parser, a storage and a
 * scheduler provider, each resolved from the requesting scope and passed in constructor order. The
 * flag methods report the repository as unscoped and not cached as a singleton.
 */
package gpm.tnt_premier.data.repository.gpmUma;

import toothpick.Factory;
import toothpick.Scope;

public final class RecommendationsRepoImpl__Factory implements Factory<RecommendationsRepoImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public RecommendationsRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.data.api.gpmUma.GpmUmaSeoApi gpmUmaSeoApi = targetScope.getInstance(gpm.tnt_premier.data.api.gpmUma.GpmUmaSeoApi.class);
    gpm.tnt_premier.data.api.premierOne.PremierOneShowApi premierOneShowApi = targetScope.getInstance(gpm.tnt_premier.data.api.premierOne.PremierOneShowApi.class);
    // The parser is requested by its concrete class RecommendationsParserImpl, so the scope must
    // be able to provide that class itself.
    gpm.tnt_premier.data.parsers.recommendations.RecommendationsParserImpl recommendationsParserImpl = targetScope.getInstance(gpm.tnt_premier.data.parsers.recommendations.RecommendationsParserImpl.class);
    gpm.tnt_premier.data.storage.gpmUma.recommendations.RecommendationsStorage recommendationsStorage = targetScope.getInstance(gpm.tnt_premier.data.storage.gpmUma.recommendations.RecommendationsStorage.class);
    gpm.tnt_premier.domain.schedulers.SchedulersProvider schedulersProvider = targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    // Schedulers are the last argument, matching this constructor's parameter list.
    return new RecommendationsRepoImpl(gpmUmaSeoApi, premierOneShowApi, recommendationsParserImpl, recommendationsStorage, schedulersProvider);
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
