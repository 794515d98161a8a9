/*
 * Supplies an OtherDownloadTracker to Dagger by passing a CachedDownloadRepositoryDb into
 * OtherDownloadableModule.provideOtherDownlloadTracker. Its input is the type the
 * cached-repository factory in this package produces. The tracker is given that cached repository
 * type, not DownloadRepositoryDbImpl directly.
 */
package tech.galvatix.player.downloader.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.downloader.other.OtherDownloadTracker;
import tech.galvatix.player.downloader.other.data.CachedDownloadRepositoryDb;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtherDownloadableModule_ProvideOtherDownlloadTrackerFactory implements Factory<OtherDownloadTracker> {
  public final OtherDownloadableModule module;
  @SuppressWarnings("DReferenceProblem")
  public final Provider<CachedDownloadRepositoryDb> cachedRepositoryDbProvider;
  @SuppressWarnings("DReferenceProblem")
  public OtherDownloadableModule_ProvideOtherDownlloadTrackerFactory(
      OtherDownloadableModule module,
      Provider<CachedDownloadRepositoryDb> cachedRepositoryDbProvider) {
    this.module = module;
    this.cachedRepositoryDbProvider = cachedRepositoryDbProvider;
  }
  @SuppressWarnings("DReferenceProblem")
  @Override
  public OtherDownloadTracker get() {
    // The cached repository is fetched on each call. Whether trackers share one depends on the
    // Provider passed to create().
    return provideOtherDownlloadTracker(module, cachedRepositoryDbProvider.get());
  }
  @SuppressWarnings("DReferenceProblem")
  public static OtherDownloadableModule_ProvideOtherDownlloadTrackerFactory create(
      OtherDownloadableModule module,
      Provider<CachedDownloadRepositoryDb> cachedRepositoryDbProvider) {
    return new OtherDownloadableModule_ProvideOtherDownlloadTrackerFactory(module, cachedRepositoryDbProvider);
  }
  @SuppressWarnings("DReferenceProblem")
  public static OtherDownloadTracker provideOtherDownlloadTracker(OtherDownloadableModule instance,
      CachedDownloadRepositoryDb cachedRepositoryDb) {
    // Null from the module becomes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOtherDownlloadTracker(cachedRepositoryDb));
  }
}
