/*
 * Fills four NetworkMetadata fields from the scope, one lookup each: device data, credential
 * holder, config interactor and Android context. If a later lookup throws, the fields assigned
 * before it stay set on the target.
 */
package gpm.tnt_premier.tv.di.modules.providers;

import config.ConfigInteractor;

import android.content.Context;

import toothpick.MemberInjector;
import toothpick.Scope;

import device.DeviceData;

import session.CredentialHolder;

public final class NetworkMetadata__MemberInjector implements MemberInjector<NetworkMetadata> {
  @Override
  public void inject(NetworkMetadata target, Scope scope) {
    target.deviceData = scope.getInstance(DeviceData.class);
    target.credentials = scope.getInstance(CredentialHolder.class);
    target.configInteractor = scope.getInstance(ConfigInteractor.class);
    target.context = scope.getInstance(Context.class);
  }
}
