/*
 * Supplies an OtherDownloadInteractor to Dagger by passing a DownloadRepositoryDbImpl into
 * OtherDownloadableModule.provideOtherDownloadInteractor. The tracker factory receives the cached
 * repository type, but this one hands the module the plain repository implementation.
 */
package tech.galvatix.player.downloader.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.downloader.other.data.DownloadRepositoryDbImpl;
import tech.galvatix.player.downloader.other.domain.OtherDownloadInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtherDownloadableModule_ProvideOtherDownloadInteractorFactory implements Factory<OtherDownloadInteractor> {
  public final OtherDownloadableModule module;
  // Resolved on every get(), not when the factory is built. If this Provider returns a new
  // repository each time, each interactor gets its own.
  @SuppressWarnings("DReferenceProblem")
  public final Provider<DownloadRepositoryDbImpl> repositoryDbProvider;
  @SuppressWarnings("DReferenceProblem")
  public OtherDownloadableModule_ProvideOtherDownloadInteractorFactory(
      OtherDownloadableModule module, Provider<DownloadRepositoryDbImpl> repositoryDbProvider) {
    this.module = module;
    this.repositoryDbProvider = repositoryDbProvider;
  }
  @SuppressWarnings("DReferenceProblem")
  @Override
  public OtherDownloadInteractor get() {
    return provideOtherDownloadInteractor(module, repositoryDbProvider.get());
  }
  @SuppressWarnings("DReferenceProblem")
  public static OtherDownloadableModule_ProvideOtherDownloadInteractorFactory create(
      OtherDownloadableModule module, Provider<DownloadRepositoryDbImpl> repositoryDbProvider) {
    return new OtherDownloadableModule_ProvideOtherDownloadInteractorFactory(module, repositoryDbProvider);
  }
  @SuppressWarnings("DReferenceProblem")
  public static OtherDownloadInteractor provideOtherDownloadInteractor(
      OtherDownloadableModule instance, DownloadRepositoryDbImpl repositoryDb) {
    // A null interactor from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOtherDownloadInteractor(repositoryDb));
  }
}
