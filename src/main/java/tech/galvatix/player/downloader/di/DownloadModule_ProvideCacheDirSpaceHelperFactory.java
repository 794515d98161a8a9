/*
 * Supplies a CacheDirSpaceHelper from DownloadModule with no other inputs. get() delegates to the
 * static provideCacheDirSpaceHelper, which calls the module's method on each call and throws a
 * NullPointerException if it returns null. DaggerDownloadComponent wraps this factory in
 * DoubleCheck, so only one helper is built per component.
 */
package tech.galvatix.player.downloader.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.downloader.domain.CacheDirSpaceHelper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideCacheDirSpaceHelperFactory implements Factory<CacheDirSpaceHelper> {
  public final DownloadModule module;

  public DownloadModule_ProvideCacheDirSpaceHelperFactory(DownloadModule module) {
    this.module = module;
  }

  @Override
  public CacheDirSpaceHelper get() {
    return provideCacheDirSpaceHelper(module);
  }

  public static DownloadModule_ProvideCacheDirSpaceHelperFactory create(DownloadModule module) {
    return new DownloadModule_ProvideCacheDirSpaceHelperFactory(module);
  }

  public static CacheDirSpaceHelper provideCacheDirSpaceHelper(DownloadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDirSpaceHelper());
  }
}
