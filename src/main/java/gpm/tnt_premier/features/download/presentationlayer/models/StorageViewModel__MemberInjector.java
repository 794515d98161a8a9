/*
 * Sets the single dependency of a new StorageViewModel, a DownloadStorageProvider fetched from the
 * given scope. The factory calls this right after construction, before returning the view model.
 */
package gpm.tnt_premier.features.download.presentationlayer.models;

import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("unchecked")
public final class StorageViewModel__MemberInjector implements MemberInjector<StorageViewModel> {
  @Override public void inject(StorageViewModel target, Scope scope) {
    target.storageProvider = scope.getInstance(gpm.tnt_premier.features.download.businesslayer.providers.DownloadStorageProvider.class);
  }
}
