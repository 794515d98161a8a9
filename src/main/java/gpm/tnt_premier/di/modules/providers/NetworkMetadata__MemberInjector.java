package gpm.tnt_premier.di.modules.providers;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import one.premier.systemdata.DeviceData;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NetworkMetadata__MemberInjector implements MemberInjector<NetworkMetadata> {
  @Override
  public void inject(NetworkMetadata target, Scope scope) {
    target.deviceData = scope.getInstance(DeviceData.class);
    target.credentials = scope.getInstance(CredentialHolder.class);
    target.configInteractor = scope.getInstance(ConfigInteractor.class);
  }
}
