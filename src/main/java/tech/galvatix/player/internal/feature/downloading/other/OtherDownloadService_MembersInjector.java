/*
 * Fills in an OtherDownloadService's settable dependencies. It holds one Provider for the download
 * directory File and one for the value handed to setNotificationBuilder, and injectMembers pulls a
 * value from each and passes it to the service's matching setter. The static inject methods let a
 * caller set either value alone, without building this object.
 */
package tech.galvatix.player.internal.feature.downloading.other;

import java.io.File;

import javax.inject.Provider;

import valvovia.F1.r;
import valvovia.Pg.b;

public final class OtherDownloadService_MembersInjector implements b<OtherDownloadService> {
    private final Provider<File> directoryProvider;
    private final Provider<r> notificationBuilderProvider;

    public OtherDownloadService_MembersInjector(Provider<File> directoryProvider, Provider<r> notificationBuilderProvider) {
        this.directoryProvider = directoryProvider;
        this.notificationBuilderProvider = notificationBuilderProvider;
    }

    public static b<OtherDownloadService> create(Provider<File> directoryProvider, 
            Provider<r> notificationBuilderProvider) {
        return new OtherDownloadService_MembersInjector(directoryProvider, notificationBuilderProvider);
    }

    public static void injectSetDownloadDirectory(OtherDownloadService instance, 
            File downloadDirectory) {
        instance.setDownloadDirectory(downloadDirectory);
    }

    public static void injectSetNotificationBuilder(OtherDownloadService instance, 
            r notificationBuilder) {
        instance.setNotificationBuilder(notificationBuilder);
    }

    /**
     * Calls get() on both providers every time it runs and keeps nothing, so each injected
     * instance gets whatever the providers return at that moment. The directory is set before the
     * notification builder.
     */
    @Override
    public void injectMembers(OtherDownloadService instance) {
        injectSetDownloadDirectory(instance, directoryProvider.get());
        injectSetNotificationBuilder(instance, notificationBuilderProvider.get());
    }
}
