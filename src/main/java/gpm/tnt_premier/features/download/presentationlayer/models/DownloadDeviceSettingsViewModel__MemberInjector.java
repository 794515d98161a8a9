/*
 * Sets the dependency fields of a freshly constructed DownloadDeviceSettingsViewModel. It asks the
 * given scope for a DownloadDeviceProvider and an AuthInteractor. The factory calls this right
 * after construction, so both fields are filled before the view model is handed out.
 */
package gpm.tnt_premier.features.download.presentationlayer.models;

import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("unchecked")
public final class DownloadDeviceSettingsViewModel__MemberInjector implements MemberInjector<DownloadDeviceSettingsViewModel> {
  @Override public void inject(DownloadDeviceSettingsViewModel target, Scope scope) {
    target.deviceProvider = scope.getInstance(gpm.tnt_premier.features.download.businesslayer.providers.DownloadDeviceProvider.class);
    target.authInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
  }
}
