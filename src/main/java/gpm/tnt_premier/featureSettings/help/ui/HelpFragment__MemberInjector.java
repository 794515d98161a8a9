/*
 * Injects a HelpFragment in two steps: first the BaseFragment fields through that class's
 * injector, then the presenter field, resolved as a HelpPresenter.
 */
package gpm.tnt_premier.featureSettings.help.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HelpFragment__MemberInjector implements MemberInjector<HelpFragment> {
  public MemberInjector superMemberInjector = new gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector();

  @Override
  public void inject(HelpFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureSettings.help.presenters.HelpPresenter.class);

  }
}
