/*
 * Supplies a DownloadDbHelper to Dagger from OtherDownloadableModule.provideDownloadDb. That
 * method takes no inputs, so this factory needs only the module.
 */
package tech.galvatix.player.downloader.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.downloader.other.data.DownloadDbHelper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtherDownloadableModule_ProvideDownloadDbFactory implements Factory<DownloadDbHelper> {
  public final OtherDownloadableModule module;
  @SuppressWarnings("DReferenceProblem")
  public OtherDownloadableModule_ProvideDownloadDbFactory(OtherDownloadableModule module) {
    this.module = module;
  }
  @SuppressWarnings("DReferenceProblem")
  @Override
  public DownloadDbHelper get() {
    // Each call asks the module again, so this factory on its own does not make the helper one
    // shared instance.
    return provideDownloadDb(module);
  }
  @SuppressWarnings("DReferenceProblem")
  public static OtherDownloadableModule_ProvideDownloadDbFactory create(
      OtherDownloadableModule module) {
    return new OtherDownloadableModule_ProvideDownloadDbFactory(module);
  }
  @SuppressWarnings("DReferenceProblem")
  public static DownloadDbHelper provideDownloadDb(OtherDownloadableModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadDb());
  }
}
