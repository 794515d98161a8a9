/*
 * Creates a FilmDetailFragment through its no-argument constructor, then lets
 * FilmDetailFragment__MemberInjector fill its fields from the same scope. All of the fragment's
 * dependencies arrive through field injection.
 */
package gpm.tnt_premier.featureFilmDetail.main.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FilmDetailFragment__Factory
    implements Factory<FilmDetailFragment>
{
  public MemberInjector<FilmDetailFragment> memberInjector = new FilmDetailFragment__MemberInjector(); 

  @Override
  public FilmDetailFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    FilmDetailFragment filmDetailFragment = new FilmDetailFragment();
    memberInjector.inject(filmDetailFragment, scope);
    return filmDetailFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False, so Toothpick does not keep the fragment as a single instance stored in the scope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
