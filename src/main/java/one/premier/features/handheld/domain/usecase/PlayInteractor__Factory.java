/*
 * Builds a PlayInteractor for the Toothpick injector. A PlayRepo and a RestrictionManager are
 * resolved from the requesting scope and handed to the constructor in that order.
 */
package one.premier.features.handheld.domain.usecase;

import one.premier.features.handheld.domain.managers.RestrictionManager;
import one.premier.features.handheld.domain.repository.gpmUma.PlayRepo;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PlayInteractor__Factory implements Factory<PlayInteractor> {

  @Override 
  public Scope getTargetScope(Scope registry) {
    return registry;
  }

  @Override 
  public PlayInteractor createInstance(Scope registry) {
    Scope scope = getTargetScope(registry);
    PlayRepo localPlayRepo = scope.getInstance(PlayRepo.class);
    // Both lookups share one scope, so each dependency must be reachable from whatever scope asked
    // for the PlayInteractor, not just from the root.
    RestrictionManager localRestrictionManager = scope.getInstance(RestrictionManager.class);
    return new PlayInteractor(
        localPlayRepo
        , localRestrictionManager
    );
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
