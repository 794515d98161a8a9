/*
 * Injects an AgeRestrictionFragment. Fields from the base fragment injector are set first, and
 * then the presenter is fetched from the given Toothpick scope on every call.
 */
package gpm.tnt_premier.featureAgeRestriction.ui;

import gpm.tnt_premier.featureAgeRestriction.presenters.AgeRestrictionPresenter;
import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgeRestrictionFragment__MemberInjector implements MemberInjector<AgeRestrictionFragment> {

  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(AgeRestrictionFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(AgeRestrictionPresenter.class);
  }
}
