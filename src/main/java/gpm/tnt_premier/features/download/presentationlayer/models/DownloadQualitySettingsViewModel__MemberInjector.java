/*
 * Fills a new DownloadQualitySettingsViewModel with its DownloadQualityProvider and
 * AuthInteractor, each fetched from the given scope. The factory calls this immediately after
 * construction, so both fields are set before the view model leaves createInstance.
 */
package gpm.tnt_premier.features.download.presentationlayer.models;

import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("unchecked")
public final class DownloadQualitySettingsViewModel__MemberInjector implements MemberInjector<DownloadQualitySettingsViewModel> {
  @Override public void inject(DownloadQualitySettingsViewModel target, Scope scope) {
    target.qualityProvider = scope.getInstance(gpm.tnt_premier.features.download.businesslayer.providers.DownloadQualityProvider.class);
    target.authInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
  }
}
