/*
 * Sets an AboutFragment's injected fields from a scope, running BaseFragment's injector for the
 * inherited fields first and then assigning the AboutPresenter.
 */
package gpm.tnt_premier.featureSettings.about.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AboutFragment__MemberInjector implements MemberInjector<AboutFragment> {
  public MemberInjector superMemberInjector = new gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector();

  @Override
  public void inject(AboutFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureSettings.about.presenters.AboutPresenter.class);
  }
}
