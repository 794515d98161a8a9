/*
 * Fills the downloadListProvider field of an existing DownloadListProviderFactory with the
 * instance the scope supplies for DownloadListProvider.
 */
package gpm.tnt_premier.features.download.businesslayer.providers;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class DownloadListProviderFactory__MemberInjector implements MemberInjector<DownloadListProviderFactory> {
  @Override
  public void inject(DownloadListProviderFactory target, Scope scope) {
    target.downloadListProvider = scope.getInstance(DownloadListProvider.class);
  }
}
