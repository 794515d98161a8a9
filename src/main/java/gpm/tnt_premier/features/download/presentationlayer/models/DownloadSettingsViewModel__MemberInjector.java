/*
 * Gives a new DownloadSettingsViewModel its DownloadSettingsProvider and AuthInteractor, each
 * taken from the given scope. The factory calls this right after construction, so both fields are
 * filled before the view model is returned.
 */
package gpm.tnt_premier.features.download.presentationlayer.models;

import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("unchecked")
public final class DownloadSettingsViewModel__MemberInjector implements MemberInjector<DownloadSettingsViewModel> {
  @Override public void inject(DownloadSettingsViewModel target, Scope scope) {
    target.downloadSettingsProvider = scope.getInstance(gpm.tnt_premier.features.download.businesslayer.providers.DownloadSettingsProvider.class);
    target.authInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
  }
}
