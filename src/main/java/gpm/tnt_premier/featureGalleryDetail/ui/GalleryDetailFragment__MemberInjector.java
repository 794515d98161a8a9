/*
 * Fills a GalleryDetailFragment's injectable fields. Base-fragment members are set first through
 * their own injector, and the presenter after them, both from the same scope.
 */
package gpm.tnt_premier.featureGalleryDetail.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureGalleryDetail.presenters.GalleryDetailPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GalleryDetailFragment__MemberInjector implements MemberInjector<GalleryDetailFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(GalleryDetailFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(GalleryDetailPresenter.class);
  }
}
