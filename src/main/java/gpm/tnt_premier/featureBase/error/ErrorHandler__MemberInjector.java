/*
 * Fills ErrorHandler's deviceData field from the given scope; the factory calls it right after
 * constructing the handler.
 */
package gpm.tnt_premier.featureBase.error;

import one.premier.systemdata.DeviceData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ErrorHandler__MemberInjector implements MemberInjector<ErrorHandler> {
  @Override
  public void inject(ErrorHandler target, Scope scope) {
    target.deviceData = scope.getInstance(DeviceData.class);

  }
}
