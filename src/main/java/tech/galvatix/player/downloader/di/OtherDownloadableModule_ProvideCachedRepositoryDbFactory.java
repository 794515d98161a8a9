/*
 * Supplies a CachedDownloadRepositoryDb to Dagger by passing a DownloadRepositoryDbImpl into
 * OtherDownloadableModule.provideCachedRepositoryDb. The input type is the one that the
 * repository-db factory in this package produces from a DownloadDbHelper. Resolving this binding
 * can therefore reach back through the repository to the database helper.
 */
package tech.galvatix.player.downloader.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.downloader.other.data.CachedDownloadRepositoryDb;
import tech.galvatix.player.downloader.other.data.DownloadRepositoryDbImpl;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtherDownloadableModule_ProvideCachedRepositoryDbFactory implements Factory<CachedDownloadRepositoryDb> {
  public final OtherDownloadableModule module;
  @SuppressWarnings("DReferenceProblem")
  public final Provider<DownloadRepositoryDbImpl> repositoryDbProvider;
  @SuppressWarnings("DReferenceProblem")
  public OtherDownloadableModule_ProvideCachedRepositoryDbFactory(OtherDownloadableModule module,
      Provider<DownloadRepositoryDbImpl> repositoryDbProvider) {
    this.module = module;
    this.repositoryDbProvider = repositoryDbProvider;
  }
  @SuppressWarnings("DReferenceProblem")
  @Override
  public CachedDownloadRepositoryDb get() {
    // The repository is fetched from its Provider on each call and passed straight to the module.
    // The factory keeps no reference to it afterwards.
    return provideCachedRepositoryDb(module, repositoryDbProvider.get());
  }
  @SuppressWarnings("DReferenceProblem")
  public static OtherDownloadableModule_ProvideCachedRepositoryDbFactory create(
      OtherDownloadableModule module, Provider<DownloadRepositoryDbImpl> repositoryDbProvider) {
    return new OtherDownloadableModule_ProvideCachedRepositoryDbFactory(module, repositoryDbProvider);
  }
  @SuppressWarnings("DReferenceProblem")
  public static CachedDownloadRepositoryDb provideCachedRepositoryDb(OtherDownloadableModule instance,
      DownloadRepositoryDbImpl repositoryDb) {
    // A null result from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCachedRepositoryDb(repositoryDb));
  }
}
