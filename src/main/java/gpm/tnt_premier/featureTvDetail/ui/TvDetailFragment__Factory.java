/*
 * Builds TvDetailFragment instances for Toothpick: createInstance calls the no-argument
 * constructor, then passes the new object to TvDetailFragment__MemberInjector, which fills its
 * injected fields from the scope the caller supplied.
 */
package gpm.tnt_premier.featureTvDetail.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("All")
public final class TvDetailFragment__Factory implements Factory<TvDetailFragment> {

  public MemberInjector<TvDetailFragment> memberInjector = new gpm.tnt_premier.featureTvDetail.ui.TvDetailFragment__MemberInjector();

  @Override
  public TvDetailFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TvDetailFragment tvDetailFragment = new TvDetailFragment();
    // Fields are injected only after construction, so the fragment's constructor cannot see them.
    memberInjector.inject(tvDetailFragment, targetScope);
    return tvDetailFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
