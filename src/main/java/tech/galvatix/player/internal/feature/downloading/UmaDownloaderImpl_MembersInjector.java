/*
 * Fills three setter dependencies of an already constructed UmaDownloaderImpl: the download file
 * path string, the ConnectManager and the VideoDownloadTracker. injectMembers reads each Provider
 * once per call and hands the value to the matching static inject method, which calls the
 * instance's setter. The static methods can also be called on their own with values obtained
 * elsewhere, as DaggerDownloadComponent does from its own fields.
 */
package tech.galvatix.player.internal.feature.downloading;

import javax.inject.Provider;

import valvovia.Pg.b;

import tech.galvatix.player.internal.core.ConnectManager;
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker;

public final class UmaDownloaderImpl_MembersInjector implements b<UmaDownloaderImpl> {
    public static b<UmaDownloaderImpl> create(Provider<String> downloadFilePathProvider, Provider<ConnectManager> connectManagerProvider, Provider<VideoDownloadTracker> videoDownloadTrackerProvider) {
        return new UmaDownloaderImpl_MembersInjector(downloadFilePathProvider, connectManagerProvider, videoDownloadTrackerProvider);
    }

    public static void injectSetConnectManager(UmaDownloaderImpl instance, ConnectManager connectManager) {
        instance.setConnectManager(connectManager);
    }

    public static void injectSetDownloadFilePath(UmaDownloaderImpl instance, String downloadFilePath) {
        instance.setDownloadFilePath(downloadFilePath);
    }

    public static void injectSetVideoDownloadTracker(UmaDownloaderImpl instance, VideoDownloadTracker videoDownloadTracker) {
        instance.setVideoDownloadTracker(videoDownloadTracker);
    }

    @Override
    public void injectMembers(UmaDownloaderImpl instance) {
        // Setters run in a fixed order: file path, then connect manager, then tracker. Each
        // Provider.get happens right before its setter, so if one provider throws, the setters
        // before it have already run and the later ones have not.
        injectSetDownloadFilePath(instance, this.downloadFilePathProvider.get());
        injectSetConnectManager(instance, this.connectManagerProvider.get());
        injectSetVideoDownloadTracker(instance, this.videoDownloadTrackerProvider.get());
    }

    private final Provider<String> downloadFilePathProvider;
    private final Provider<ConnectManager> connectManagerProvider;
    private final Provider<VideoDownloadTracker> videoDownloadTrackerProvider;

    public UmaDownloaderImpl_MembersInjector(Provider<String> downloadFilePathProvider, Provider<ConnectManager> connectManagerProvider, Provider<VideoDownloadTracker> videoDownloadTrackerProvider) {
        this.downloadFilePathProvider = downloadFilePathProvider;
        this.connectManagerProvider = connectManagerProvider;
        this.videoDownloadTrackerProvider = videoDownloadTrackerProvider;
    }
}
