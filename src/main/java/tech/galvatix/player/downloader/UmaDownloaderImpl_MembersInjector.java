/*
 * Injects three dependencies into an UmaDownloaderImpl through its setters: a download path
 * string, a ConnectManager and a VideoDownloadTracker. The instance form holds one Provider per
 * dependency. In injectMembers it pulls a value from each provider and hands it to the matching
 * static inject method. The static methods let a caller such as DaggerDownloadComponent pass
 * values in directly without building this object.
 */
package tech.galvatix.player.downloader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import tech.galvatix.player.common.data.ConnectManager;
import tech.galvatix.player.downloader.video.VideoDownloadTracker;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UmaDownloaderImpl_MembersInjector implements MembersInjector<UmaDownloaderImpl> {
  // Holds the provider passed as downloadFilePathProvider; p0Provider2 holds the connect manager
  // provider and p0Provider3 the tracker provider, each set once by the constructor.
  public final Provider<String> p0Provider;

  public final Provider<ConnectManager> p0Provider2;

  public final Provider<VideoDownloadTracker> p0Provider3;

  public UmaDownloaderImpl_MembersInjector(Provider<String> downloadFilePathProvider,
      Provider<ConnectManager> connectManagerProvider,
      Provider<VideoDownloadTracker> videoDownloadTrackerProvider) {
    this.p0Provider = downloadFilePathProvider;
    this.p0Provider2 = connectManagerProvider;
    this.p0Provider3 = videoDownloadTrackerProvider;
  }

  public static MembersInjector<UmaDownloaderImpl> create(
      Provider<String> downloadFilePathProvider,
      Provider<ConnectManager> connectManagerProvider,
      Provider<VideoDownloadTracker> videoDownloadTrackerProvider) {
    return new UmaDownloaderImpl_MembersInjector(downloadFilePathProvider, connectManagerProvider, videoDownloadTrackerProvider);
  }

  @Override
  public void injectMembers(UmaDownloaderImpl instance) {
    // The setters run in a fixed order: path, then connect manager, then tracker. Each get() may
    // build its value on first use, so if a later provider fails, the earlier setters have already
    // been applied.
    injectSetDownloadFilePath(instance, p0Provider.get());
    injectSetConnectManager(instance, p0Provider2.get());
    injectSetVideoDownloadTracker(instance, p0Provider3.get());
  }

  public static void injectSetDownloadFilePath(UmaDownloaderImpl instance,
      String downloadFilePath) {
    instance.setDownloadFilePath(downloadFilePath);
  }

  public static void injectSetConnectManager(UmaDownloaderImpl instance,
      ConnectManager connectManager) {
    instance.setConnectManager(connectManager);
  }

  public static void injectSetVideoDownloadTracker(UmaDownloaderImpl instance,
      VideoDownloadTracker videoDownloadTracker) {
    instance.setVideoDownloadTracker(videoDownloadTracker);
  }
}
