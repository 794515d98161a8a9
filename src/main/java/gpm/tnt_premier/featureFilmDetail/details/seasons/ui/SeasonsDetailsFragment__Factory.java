/*
 * Builds SeasonsDetailsFragment for the Toothpick injector. createInstance resolves the target
 * scope, calls the no-argument constructor, then passes the new fragment to the member injector so
 * its fields are filled before it is returned.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SeasonsDetailsFragment__Factory implements Factory<SeasonsDetailsFragment> {

  public MemberInjector<SeasonsDetailsFragment> memberInjector = new SeasonsDetailsFragment__MemberInjector();
  @Override
  public SeasonsDetailsFragment createInstance(Scope scope_) {
    Scope scope = getTargetScope(scope_);
    SeasonsDetailsFragment seasonsDetailsFragment = new SeasonsDetailsFragment();
    // Fields are set only here, after the constructor has already run.
    memberInjector.inject(seasonsDetailsFragment, scope);
    return seasonsDetailsFragment;
  }

  @Override
  public  Scope getTargetScope(Scope scope) {
    
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False: there is no scope annotation, so the caller's scope is used as given.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
