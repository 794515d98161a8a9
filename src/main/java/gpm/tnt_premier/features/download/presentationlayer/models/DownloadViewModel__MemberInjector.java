/*
 * Sets DownloadViewModel's two provider fields by resolving DownloadStateProvider and then
 * DownloadListProviderFactory from the given scope; assignment overwrites earlier values, and a
 * lookup that cannot be satisfied stops injection partway.
 */
package gpm.tnt_premier.features.download.presentationlayer.models;

import gpm.tnt_premier.features.download.businesslayer.providers.DownloadListProviderFactory;
import gpm.tnt_premier.features.download.businesslayer.providers.DownloadStateProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DownloadViewModel__MemberInjector implements MemberInjector<DownloadViewModel> {
  @Override
  public void inject(DownloadViewModel target, Scope scope) {
    target.downloadStateProvider = scope.getInstance(DownloadStateProvider.class);
    target.downloadListProviderFactory = scope.getInstance(DownloadListProviderFactory.class);
  }
}
