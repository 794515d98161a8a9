/*
 * Creates a SearchFragment with its no-argument constructor and fills its injected fields from the
 * given scope through SearchFragment__MemberInjector, returning the fragment only after injection.
 */
package gpm.tnt_premier.featureSearch.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchFragment__Factory implements Factory<SearchFragment> {
  public MemberInjector<SearchFragment> memberInjector = new SearchFragment__MemberInjector();

  @Override
  public SearchFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SearchFragment searchFragment = new SearchFragment();
    // Injection runs before the return, so the caller only receives a fragment whose injected
    // fields are already set.
    memberInjector.inject(searchFragment, targetScope);
    return searchFragment;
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
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
