/*
 * Fills the injected fields of a ChooseDeviceFragment: inject first hands the target to the base
 * injector in superMemberInjector, then sets presenter to the ChooseDevicePresenter the scope
 * returns, so fields handled by the base injector are set before presenter.
 */
package gpm.tnt_premier.featureChangeDevice.change.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureChangeDevice.change.presenters.ChooseDevicePresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ChooseDeviceFragment__MemberInjector implements MemberInjector<ChooseDeviceFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(ChooseDeviceFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(ChooseDevicePresenter.class);
  }
}
