/*
 * Injects PmLandingPageFragment from a Toothpick scope: inherited fields go through the base
 * fragment injector, then the landing page presenter is resolved.
 */
package gpm.tnt_premier.featureAuth.ui.landing;

import gpm.tnt_premier.featureAuth.presenters.landing.PmLandingPagePresenter;
import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PmLandingPageFragment__MemberInjector implements MemberInjector<PmLandingPageFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();
  @Override
  public void inject(PmLandingPageFragment target, Scope scope) {
    // Base injection comes first, so inherited fields are ready.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(PmLandingPagePresenter.class);
  }
}
