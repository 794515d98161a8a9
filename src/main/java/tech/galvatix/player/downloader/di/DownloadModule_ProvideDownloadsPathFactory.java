/*
 * Supplies a String download path to Dagger by calling DownloadModule.provideDownloadsPath, with
 * no inputs beyond the module.
 */
package tech.galvatix.player.downloader.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideDownloadsPathFactory implements Factory<String> {
  public final DownloadModule module;
  @SuppressWarnings("DReferenceProblem")
  public DownloadModule_ProvideDownloadsPathFactory(DownloadModule module) {
    this.module = module;
  }
  @SuppressWarnings("DReferenceProblem")
  @Override
  public String get() {
    return provideDownloadsPath(module);
  }
  @SuppressWarnings("DReferenceProblem")
  public static DownloadModule_ProvideDownloadsPathFactory create(DownloadModule module) {
    return new DownloadModule_ProvideDownloadsPathFactory(module);
  }
  @SuppressWarnings("DReferenceProblem")
  public static String provideDownloadsPath(DownloadModule instance) {
    // A null path from the module fails here with NullPointerException. The module is called again
    // on every get(), so the path is not fixed when the factory is created.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadsPath());
  }
}
