/*
 * Fills a MyPremierFragment's fields: first the BaseFragment fields through the parent injector,
 * then the presenter resolved from the scope.
 */
package gpm.tnt_premier.featureProfile.favorites.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureProfile.favorites.presenters.MyPremierPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for gpm.tnt_premier.featureProfile.favorites.ui.MyPremierFragment.
 */
public final class MyPremierFragment__MemberInjector implements MemberInjector<MyPremierFragment> {

  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(MyPremierFragment target, Scope scope) {
    // The parent call comes first so that inherited fields are set before the subclass's own
    // field.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(MyPremierPresenter.class);
  }

}
