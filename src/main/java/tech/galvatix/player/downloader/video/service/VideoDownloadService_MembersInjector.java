/*
 * Fills four setter-injected dependencies of a VideoDownloadService: a Gson instance, an ExoPlayer
 * DownloadManager, a VideoDownloadTracker and a VideoDownloadMapper. The providers are captured
 * once, in constructor order, by create or by the constructor. Each injectMembers call then reads
 * every provider and routes each value through a static helper to the matching setter on the
 * service. The service must already exist, and these setters run after its construction, so the
 * service cannot use these values in its constructor.
 */
package tech.galvatix.player.downloader.video.service;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import tech.galvatix.player.downloader.video.VideoDownloadMapper;
import tech.galvatix.player.downloader.video.VideoDownloadTracker;

@DaggerGenerated
public final class VideoDownloadService_MembersInjector implements MembersInjector<VideoDownloadService> {
  public final Provider<Gson> p0Provider;

  public final Provider<DownloadManager> p0Provider2;

  public final Provider<VideoDownloadTracker> p0Provider3;

  public final Provider<VideoDownloadMapper> p0Provider4;

  public VideoDownloadService_MembersInjector(Provider<Gson> gsonProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<VideoDownloadTracker> downloadTrackerProvider,
      Provider<VideoDownloadMapper> videoDownloadMapperProvider) {
    // The fields follow the parameter order: p0Provider is Gson, p0Provider2 the DownloadManager,
    // p0Provider3 the tracker and p0Provider4 the mapper. Swapping the arguments at a call site
    // would feed the wrong provider to a setter only if the types matched, so the compiler catches
    // most mix-ups.
    this.p0Provider = gsonProvider;
    this.p0Provider2 = downloadManagerProvider;
    this.p0Provider3 = downloadTrackerProvider;
    this.p0Provider4 = videoDownloadMapperProvider;
  }

  public static MembersInjector<VideoDownloadService> create(Provider<Gson> gsonProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<VideoDownloadTracker> downloadTrackerProvider,
      Provider<VideoDownloadMapper> videoDownloadMapperProvider) {
    return new VideoDownloadService_MembersInjector(gsonProvider, downloadManagerProvider, downloadTrackerProvider, videoDownloadMapperProvider);
  }

  @Override
  public void injectMembers(VideoDownloadService instance) {
    // The four setters run in this fixed order, one get() each, so a second injectMembers call
    // queries all four providers again.
    injectSetGson(instance, p0Provider.get());
    injectSetSelfDownloadManager(instance, p0Provider2.get());
    injectSetDownloadTracker(instance, p0Provider3.get());
    injectSetVideoDownloadMapper(instance, p0Provider4.get());
  }

  /**
   * The static helpers let other injection code set a single dependency with a value it already
   * holds, without going through a Provider.
   */
  public static void injectSetGson(VideoDownloadService instance, Gson setGson) {
    instance.setGson(setGson);
  }

  public static void injectSetSelfDownloadManager(VideoDownloadService instance,
      DownloadManager setSelfDownloadManager) {
    instance.setSelfDownloadManager(setSelfDownloadManager);
  }

  public static void injectSetDownloadTracker(VideoDownloadService instance,
      VideoDownloadTracker setDownloadTracker) {
    instance.setDownloadTracker(setDownloadTracker);
  }

  public static void injectSetVideoDownloadMapper(VideoDownloadService instance,
      VideoDownloadMapper setVideoDownloadMapper) {
    instance.setVideoDownloadMapper(setVideoDownloadMapper);
  }
}
