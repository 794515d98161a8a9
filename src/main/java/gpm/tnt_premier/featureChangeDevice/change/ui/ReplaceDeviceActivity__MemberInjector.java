/*
 * Fills the injected fields of a ReplaceDeviceActivity: inject first hands the target to the base
 * injector in superMemberInjector, then sets presenter to the ReplaceDevicePresenter the scope
 * returns, so fields handled by the base injector are set before presenter.
 */
package gpm.tnt_premier.featureChangeDevice.change.ui;

import gpm.tnt_premier.featureBase.ui.BaseActivity__MemberInjector;
import gpm.tnt_premier.featureChangeDevice.change.presenters.ReplaceDevicePresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReplaceDeviceActivity__MemberInjector implements MemberInjector<ReplaceDeviceActivity> {
  public MemberInjector superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(ReplaceDeviceActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(ReplaceDevicePresenter.class);
  }
}
