/*
 * Fills the injected fields of a SplashActivity: first those declared in BaseActivity, through its
 * own injector, then the presenter, taken from the given scope.
 */
package one.premier.handheld.presentationlayer.activities;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashActivity__MemberInjector implements MemberInjector<SplashActivity> {
  public MemberInjector superMemberInjector = new gpm.tnt_premier.featureBase.ui.BaseActivity__MemberInjector();

  @Override public void inject(SplashActivity target, Scope scope) {
    // The base injector runs first so that inherited fields are set before the subclass's own
    // field is assigned.
    this.superMemberInjector.inject(target, scope);
    target.presenter = (gpm.tnt_premier.mvp.SplashPresenter) scope.getInstance(gpm.tnt_premier.mvp.SplashPresenter.class);

  }
}
