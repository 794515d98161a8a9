/*
 * Sets the four dependencies of a VideoDownloadService through its setters: a Gson, an androidx
 * media3 DownloadManager, a VideoDownloadTracker and a VideoDownloadMapper. Each one is held as a
 * javax.inject Provider, and injectMembers resolves all four on every call and passes them to the
 * setters in a fixed order. The static create method only wraps the constructor. Each static
 * inject method sets one value directly on a service the caller already holds.
 */
package tech.galvatix.player.internal.feature.downloading.video.service;

import androidx.media3.exoplayer.offline.DownloadManager;

import com.google.gson.Gson;

import javax.inject.Provider;

import valvovia.Pg.b;

import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadMapper;
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker;

public final class VideoDownloadService_MembersInjector implements b<VideoDownloadService> {
    private final Provider<Gson> gsonProvider;
    /**
     * Supplies the DownloadManager passed to setSelfDownloadManager; it is resolved anew on each
     * injectMembers call.
     */
    private final Provider<DownloadManager> selfDownloadManagerProvider;
    private final Provider<VideoDownloadTracker> downloadTrackerProvider;
    private final Provider<VideoDownloadMapper> videoDownloadMapperProvider;

    public VideoDownloadService_MembersInjector(Provider<Gson> gsonProvider, 
            Provider<DownloadManager> selfDownloadManagerProvider, 
            Provider<VideoDownloadTracker> downloadTrackerProvider, 
            Provider<VideoDownloadMapper> videoDownloadMapperProvider) {
        this.gsonProvider = gsonProvider;
        this.selfDownloadManagerProvider = selfDownloadManagerProvider;
        this.downloadTrackerProvider = downloadTrackerProvider;
        this.videoDownloadMapperProvider = videoDownloadMapperProvider;
    }

    public static b<VideoDownloadService> create(Provider<Gson> gsonProvider,
            Provider<DownloadManager> selfDownloadManagerProvider, Provider<VideoDownloadTracker> downloadTrackerProvider, 
            Provider<VideoDownloadMapper> videoDownloadMapperProvider) {
        return new VideoDownloadService_MembersInjector(gsonProvider, 
                selfDownloadManagerProvider, downloadTrackerProvider, videoDownloadMapperProvider);
    }

    public static void injectSetGson(VideoDownloadService instance, Gson gson) {
        instance.setGson(gson);
    }

    public static void injectSetSelfDownloadManager(VideoDownloadService instance,
            DownloadManager selfDownloadManager) {
        instance.setSelfDownloadManager(selfDownloadManager);
    }

    public static void injectSetDownloadTracker(VideoDownloadService instance,
            VideoDownloadTracker downloadTracker) {
        instance.setDownloadTracker(downloadTracker);
    }

    public static void injectSetVideoDownloadMapper(VideoDownloadService instance, 
            VideoDownloadMapper videoDownloadMapper) {
        instance.setVideoDownloadMapper(videoDownloadMapper);
    }

    /**
     * Resolves each provider in field order, Gson first and mapper last, and calls the matching
     * setter right after each get(). If a provider throws, the setters after it are not reached
     * and the service keeps only the values set before it.
     */
    @Override
    public void injectMembers(VideoDownloadService instance) {
        injectSetGson(instance, gsonProvider.get());
        injectSetSelfDownloadManager(instance, selfDownloadManagerProvider.get());
        injectSetDownloadTracker(instance, downloadTrackerProvider.get());
        injectSetVideoDownloadMapper(instance, videoDownloadMapperProvider.get());
    }
}
