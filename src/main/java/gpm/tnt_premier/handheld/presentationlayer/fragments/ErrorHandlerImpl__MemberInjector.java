/*
 * Sets deviceData and then credentialHolder on an existing ErrorHandlerImpl, resolving each type
 * from the scope the factory passes in after construction.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments;

import gpm.tnt_premier.auth.CredentialHolder;

import one.premier.systemdata.DeviceData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ErrorHandlerImpl__MemberInjector implements MemberInjector<ErrorHandlerImpl> {
  @Override
  public void inject(ErrorHandlerImpl target, Scope scope) {
    target.deviceData = (DeviceData) scope.getInstance(DeviceData.class);
    target.credentialHolder = (CredentialHolder) scope.getInstance(CredentialHolder.class);
  }
}
