/*
 * Injects a SettingsFragment in two steps: first the BaseFragment fields through that class's
 * injector, then its presenter field, resolved as a SettingsPresenter.
 */
package gpm.tnt_premier.featureSettings.settings.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsFragment__MemberInjector implements MemberInjector<SettingsFragment> {
  public MemberInjector superMemberInjector = new gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector();

  @Override
  public void inject(SettingsFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureSettings.settings.presenters.SettingsPresenter.class);

  }
}
