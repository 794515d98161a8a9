/*
 * Fills the deviceData field of an already created PlayerErrorHandler with the DeviceData instance
 * that the given scope resolves.
 */
package gpm.tnt_premier.handheld.presentationlayer.activities;

import one.premier.systemdata.DeviceData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PlayerErrorHandler__MemberInjector implements MemberInjector<PlayerErrorHandler> {
  @Override
  public void inject(PlayerErrorHandler target, Scope scope) {
    target.deviceData = (DeviceData) scope.getInstance(DeviceData.class);
  }
}
