/*
 * Supplies the download folder File to Dagger by delegating to
 * DownloadModule.provideDownloadFolder. The factory takes no inputs besides the module, and get()
 * runs through the same static helper that callers holding a module can use directly.
 */
package tech.galvatix.player.downloader.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideDownloadFolderFactory implements Factory<File> {
  public final DownloadModule module;
  @SuppressWarnings("DReferenceProblem")
  public DownloadModule_ProvideDownloadFolderFactory(DownloadModule module) {
    this.module = module;
  }
  @SuppressWarnings("DReferenceProblem")
  @Override
  public File get() {
    return provideDownloadFolder(module);
  }
  @SuppressWarnings("DReferenceProblem")
  public static DownloadModule_ProvideDownloadFolderFactory create(DownloadModule module) {
    return new DownloadModule_ProvideDownloadFolderFactory(module);
  }
  @SuppressWarnings("DReferenceProblem")
  public static File provideDownloadFolder(DownloadModule instance) {
    // Throws NullPointerException if the module returns null, so consumers of the File binding
    // never receive null. Nothing is cached here, so every get() asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadFolder());
  }
}
