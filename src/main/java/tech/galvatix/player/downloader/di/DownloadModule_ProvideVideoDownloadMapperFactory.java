/*
 * Supplies a VideoDownloadMapper to Dagger, built by DownloadModule.provideVideoDownloadMapper
 * from a CacheDirSpaceHelper, a download folder File and a Gson instance. The File arrives through
 * a Provider<File>, the same type DownloadModule_ProvideDownloadFolderFactory supplies. The mapper
 * this factory produces is one of the inputs the tracker factory in this package asks for.
 */
package tech.galvatix.player.downloader.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import tech.galvatix.player.downloader.domain.CacheDirSpaceHelper;
import tech.galvatix.player.downloader.video.VideoDownloadMapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideVideoDownloadMapperFactory implements Factory<VideoDownloadMapper> {
  public final DownloadModule module;
  @SuppressWarnings("DReferenceProblem")
  public final Provider<CacheDirSpaceHelper> cacheDirSpaceHelperProvider;
  // Read on every get(), so the folder File is not captured when the factory is created.
  @SuppressWarnings("DReferenceProblem")
  public final Provider<File> downloadFolderProvider;
  @SuppressWarnings("DReferenceProblem")
  public final Provider<Gson> gsonProvider;
  @SuppressWarnings("DReferenceProblem")
  public DownloadModule_ProvideVideoDownloadMapperFactory(DownloadModule module,
      Provider<CacheDirSpaceHelper> cacheDirSpaceHelperProvider, Provider<File> downloadFolderProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.cacheDirSpaceHelperProvider = cacheDirSpaceHelperProvider;
    this.downloadFolderProvider = downloadFolderProvider;
    this.gsonProvider = gsonProvider;
  }
  @SuppressWarnings("DReferenceProblem")
  @Override
  public VideoDownloadMapper get() {
    // Fetches the space helper, then the folder, then Gson, in that order, before the module
    // builds the mapper. A failure in an earlier Provider stops the later ones from being queried.
    return provideVideoDownloadMapper(module, cacheDirSpaceHelperProvider.get(), downloadFolderProvider.get(), gsonProvider.get());
  }
  @SuppressWarnings("DReferenceProblem")
  public static DownloadModule_ProvideVideoDownloadMapperFactory create(DownloadModule module,
      Provider<CacheDirSpaceHelper> cacheDirSpaceHelperProvider, Provider<File> downloadFolderProvider,
      Provider<Gson> gsonProvider) {
    return new DownloadModule_ProvideVideoDownloadMapperFactory(module, cacheDirSpaceHelperProvider, downloadFolderProvider, gsonProvider);
  }
  @SuppressWarnings("DReferenceProblem")
  public static VideoDownloadMapper provideVideoDownloadMapper(DownloadModule instance,
      CacheDirSpaceHelper cacheDirSpaceHelper, File downloadFolder, Gson gson) {
    // Null from the module becomes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoDownloadMapper(cacheDirSpaceHelper, downloadFolder, gson));
  }
}
