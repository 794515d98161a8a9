/*
 * Fills a SearchFragment's injected fields from a scope: first the fields it inherits from
 * BaseFragment, through that class's injector, then its own presenter and image loader.
 */
package gpm.tnt_premier.featureSearch.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchFragment__MemberInjector implements MemberInjector<SearchFragment> {
  public MemberInjector superMemberInjector = new gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector();

  @Override
  public void inject(SearchFragment target, Scope scope) {
    // Base fields go first, so the subclass assignments follow them.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureSearch.presenters.SearchPresenter.class);
    target.imageLoader = scope.getInstance(one.premier.imageloader.ImageLoader.class);
  }
}
