/*
 * Fills a DeviceListFragment's injected fields from a Toothpick scope: the base-class fields
 * first, then the presenter resolved from that same scope.
 */
package gpm.tnt_premier.featureChangeDevice.list.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureChangeDevice.list.presenters.DeviceListPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeviceListFragment__MemberInjector implements MemberInjector<DeviceListFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(DeviceListFragment target, Scope scope) {
    // Running the base injector first means the fields declared for BaseFragment are filled before
    // the presenter field is assigned.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(DeviceListPresenter.class);
  }
}
