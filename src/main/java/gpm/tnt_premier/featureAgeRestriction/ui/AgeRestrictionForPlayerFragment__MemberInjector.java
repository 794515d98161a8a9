/*
 * Fills an AgeRestrictionForPlayerFragment's dependencies from a Toothpick scope. The
 * base-fragment injector runs first, and then the presenter field is resolved from the scope on
 * each call.
 */
package gpm.tnt_premier.featureAgeRestriction.ui;

import gpm.tnt_premier.featureAgeRestriction.presenters.AgeRestrictionPresenter;
import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgeRestrictionForPlayerFragment__MemberInjector implements MemberInjector<AgeRestrictionForPlayerFragment> {

  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(AgeRestrictionForPlayerFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(AgeRestrictionPresenter.class);
  }
}
