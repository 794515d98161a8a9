/*
 * Supplies a DownloadRepositoryDbImpl to Dagger by handing a DownloadDbHelper from its Provider to
 * OtherDownloadableModule.provideDownloadRepositoryDb. Its output type is the input of both the
 * cached-repository factory and the interactor factory in this package.
 */
package tech.galvatix.player.downloader.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.downloader.other.data.DownloadDbHelper;
import tech.galvatix.player.downloader.other.data.DownloadRepositoryDbImpl;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtherDownloadableModule_ProvideDownloadRepositoryDbFactory implements Factory<DownloadRepositoryDbImpl> {
  public final OtherDownloadableModule module;
  // Queried once per get() and not at construction, so create() works before the database helper
  // can be built.
  @SuppressWarnings("DReferenceProblem")
  public final Provider<DownloadDbHelper> dbProvider;
  @SuppressWarnings("DReferenceProblem")
  public OtherDownloadableModule_ProvideDownloadRepositoryDbFactory(OtherDownloadableModule module,
      Provider<DownloadDbHelper> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }
  @SuppressWarnings("DReferenceProblem")
  @Override
  public DownloadRepositoryDbImpl get() {
    return provideDownloadRepositoryDb(module, dbProvider.get());
  }
  @SuppressWarnings("DReferenceProblem")
  public static OtherDownloadableModule_ProvideDownloadRepositoryDbFactory create(
      OtherDownloadableModule module, Provider<DownloadDbHelper> dbProvider) {
    return new OtherDownloadableModule_ProvideDownloadRepositoryDbFactory(module, dbProvider);
  }
  @SuppressWarnings("DReferenceProblem")
  public static DownloadRepositoryDbImpl provideDownloadRepositoryDb(
      OtherDownloadableModule instance, DownloadDbHelper db) {
    // A null repository from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadRepositoryDb(db));
  }
}
