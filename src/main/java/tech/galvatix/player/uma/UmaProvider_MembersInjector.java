/*
 * Gives an existing UmaProvider its VideoDownloadTracker by calling the provider's setter,
 * following Dagger's MembersInjector contract. The injector is built by create or by the
 * constructor, and it keeps the single provider.
 */
package tech.galvatix.player.uma;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import tech.galvatix.player.downloader.video.VideoDownloadTracker;

@DaggerGenerated
public final class UmaProvider_MembersInjector implements MembersInjector<UmaProvider> {
  public final Provider<VideoDownloadTracker> p0Provider;

  public UmaProvider_MembersInjector(Provider<VideoDownloadTracker> downloadTrackerProvider) {
    this.p0Provider = downloadTrackerProvider;
  }

  public static MembersInjector<UmaProvider> create(
      Provider<VideoDownloadTracker> downloadTrackerProvider) {
    return new UmaProvider_MembersInjector(downloadTrackerProvider);
  }

  @Override
  public void injectMembers(UmaProvider instance) {
    // The tracker provider is read anew on each injectMembers call, so repeated injection may pass
    // a different tracker, depending on how it is bound.
    injectSetDownloadTracker(instance, p0Provider.get());
  }

  public static void injectSetDownloadTracker(UmaProvider instance,
      VideoDownloadTracker setDownloadTracker) {
    instance.setDownloadTracker(setDownloadTracker);
  }
}
