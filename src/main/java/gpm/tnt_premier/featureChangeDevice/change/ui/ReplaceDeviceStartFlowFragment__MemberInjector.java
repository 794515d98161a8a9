/*
 * Fills the injected fields of a ReplaceDeviceStartFlowFragment: inject first hands the target to
 * the base injector in superMemberInjector, then sets presenter to the
 * StartFlowReplaceDevicePresenter the scope returns, so fields handled by the base injector are
 * set before presenter.
 */
package gpm.tnt_premier.featureChangeDevice.change.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureChangeDevice.change.presenters.StartFlowReplaceDevicePresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReplaceDeviceStartFlowFragment__MemberInjector implements MemberInjector<ReplaceDeviceStartFlowFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(ReplaceDeviceStartFlowFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(StartFlowReplaceDevicePresenter.class);
  }
}
