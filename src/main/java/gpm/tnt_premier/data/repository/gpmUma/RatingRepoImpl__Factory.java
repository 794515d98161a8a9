/*
 * Creates a RatingRepoImpl for Toothpick from two APIs, one for reading ratings and one for votes,
 * plus a rating mapper and a scheduler provider, all resolved from the requesting scope. The flags
 * mark it as unscoped and not a singleton.
 */
package gpm.tnt_premier.data.repository.gpmUma;

import toothpick.Factory;
import toothpick.Scope;

public final class RatingRepoImpl__Factory implements Factory<RatingRepoImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public RatingRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.data.api.gpmUma.GpmUmaRatingApi gpmUmaRatingApi = targetScope.getInstance(gpm.tnt_premier.data.api.gpmUma.GpmUmaRatingApi.class);
    gpm.tnt_premier.data.api.gpmUma.GpmUmaVoteApi gpmUmaVoteApi = targetScope.getInstance(gpm.tnt_premier.data.api.gpmUma.GpmUmaVoteApi.class);
    gpm.tnt_premier.data.mappers.gpmUma.RatingMapper ratingMapper = targetScope.getInstance(gpm.tnt_premier.data.mappers.gpmUma.RatingMapper.class);
    // Schedulers come last here, unlike the feed factories, because this constructor lists them
    // last.
    gpm.tnt_premier.domain.schedulers.SchedulersProvider schedulersProvider = targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    return new RatingRepoImpl(gpmUmaRatingApi, gpmUmaVoteApi, ratingMapper, schedulersProvider);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
   public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * Returning the given scope unchanged makes every lookup above run against the caller's scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
