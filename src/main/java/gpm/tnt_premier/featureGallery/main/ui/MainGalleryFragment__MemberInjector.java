/*
 * Fills a MainGalleryFragment in a fixed order. The BaseFragment injector runs first for inherited
 * fields, and then presenter is requested from the same scope by the MainGalleryPresenter class.
 */
package gpm.tnt_premier.featureGallery.main.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureGallery.main.presenters.MainGalleryPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainGalleryFragment__MemberInjector implements MemberInjector<MainGalleryFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(MainGalleryFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(MainGalleryPresenter.class);
  }
}
