/*
 * Passes a VideoDownloadTracker into an existing UmaProvider by calling its setter. injectMembers
 * pulls a value from the stored Provider on each call. The static injectSetDownloadTracker lets a
 * caller that already holds a tracker, such as DaggerDownloadComponent, set it directly without
 * going through a Provider.
 */
package tech.galvatix.player.internal.feature.content.uma;

import javax.inject.Provider;

import valvovia.Pg.b;

import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker;

public final class UmaProvider_MembersInjector implements b<UmaProvider> {
    public static b<UmaProvider> create(Provider<VideoDownloadTracker> videoDownloadTrackerProvider) {
        return new UmaProvider_MembersInjector(videoDownloadTrackerProvider);
    }

    public static void injectSetDownloadTracker(UmaProvider instance, VideoDownloadTracker videoDownloadTracker) {
        instance.setDownloadTracker(videoDownloadTracker);
    }

    @Override
    public void injectMembers(UmaProvider instance) {
        injectSetDownloadTracker(instance, this.downloadTrackerProvider.get());
    }

    private final Provider<VideoDownloadTracker> downloadTrackerProvider;

    public UmaProvider_MembersInjector(Provider<VideoDownloadTracker> videoDownloadTrackerProvider) {
        this.downloadTrackerProvider = videoDownloadTrackerProvider;
    }
}
