/*
 * Fills a UniversalGalleryFragment. BaseFragment's injector sets the inherited fields first, and
 * then presenter is resolved from the same scope by the UniversalGalleryPresenter class.
 */
package gpm.tnt_premier.featureGallery.main.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureGallery.main.presenters.UniversalGalleryPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UniversalGalleryFragment__MemberInjector implements MemberInjector<UniversalGalleryFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(UniversalGalleryFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(UniversalGalleryPresenter.class);
  }
}
