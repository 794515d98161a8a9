/*
 * Sets two MyHistoryFragment fields from the scope: the history presenter first, then the device
 * data.
 */
package one.premier.presentationlayer.fragments;

import gpm.tnt_premier.featuremy.history.presenters.MyHistoryPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

import device.DeviceData;

public final class MyHistoryFragment__MemberInjector implements MemberInjector<MyHistoryFragment> {
  @Override
  public void inject(MyHistoryFragment target, Scope scope) {
    target.presenter = scope.getInstance(MyHistoryPresenter.class);
    target.deviceData = scope.getInstance(DeviceData.class);
  }
}
