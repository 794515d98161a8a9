/*
 * Builds EpisodesDetailsFragment for the Toothpick injector. createInstance resolves the target
 * scope, calls the no-argument constructor, then passes the new fragment to the member injector so
 * its injectable fields are filled before it is returned.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class EpisodesDetailsFragment__Factory implements Factory<EpisodesDetailsFragment> {

  public MemberInjector<EpisodesDetailsFragment> memberInjector = new EpisodesDetailsFragment__MemberInjector();
  @Override
  public EpisodesDetailsFragment createInstance(Scope scope_) {
    Scope scope = getTargetScope(scope_);
    EpisodesDetailsFragment episodesDetailsFragment = new EpisodesDetailsFragment();
    // Fields are set only here, after the constructor has already run.
    memberInjector.inject(episodesDetailsFragment, scope);
    return episodesDetailsFragment;
  }

  @Override
  public  Scope getTargetScope(Scope scope) {
    
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False: the factory carries no scope annotation, so getTargetScope hands back the caller's
    // scope unchanged.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
