/*
 * Builds a FavoritesDetailFragment for Toothpick. It calls the no-argument constructor, then fills
 * the fragment's injected fields from the given scope through the member injector, so the fragment
 * is ready only after createInstance returns.
 */
package gpm.tnt_premier.featureFavorites.details.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FavoritesDetailFragment__Factory implements Factory<FavoritesDetailFragment> {
  public MemberInjector<FavoritesDetailFragment> memberInjector = new FavoritesDetailFragment__MemberInjector();

  @Override public FavoritesDetailFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    FavoritesDetailFragment favoritesDetailFragment = new FavoritesDetailFragment();
    // Fields are set after construction, so the fragment's constructor cannot yet see presenter or
    // imageLoader.
    memberInjector.inject(favoritesDetailFragment, scope);
    return favoritesDetailFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
