/*
 * Fills a FavoritesDetailFragment's injected fields from a scope. The base-fragment injector runs
 * first, then presenter and imageLoader are resolved by class and assigned directly, so those
 * fields cannot be private.
 */
package gpm.tnt_premier.featureFavorites.details.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FavoritesDetailFragment__MemberInjector implements MemberInjector<FavoritesDetailFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(FavoritesDetailFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // If a lookup throws, any field assigned before it stays set and the target is left partly
    // injected.
    target.presenter = (gpm.tnt_premier.featureFavorites.details.presenters.FavoritesDetailPresenter) scope.getInstance(gpm.tnt_premier.featureFavorites.details.presenters.FavoritesDetailPresenter.class);
    target.imageLoader = (one.premier.imageloader.ImageLoader) scope.getInstance(one.premier.imageloader.ImageLoader.class);
  }
}
