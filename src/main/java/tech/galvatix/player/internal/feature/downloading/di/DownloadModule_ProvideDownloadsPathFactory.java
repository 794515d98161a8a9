/*
 * Supplies the downloads path string for injection by calling DownloadModule.provideDownloadsPath
 * on every get(). It needs no dependencies and caches nothing, and the returned string goes
 * through ProvisionChecks.checkNotNull before it is handed out.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import valvovia.checks.ProvisionChecks;
import valvovia.inject.ProviderFactory;

public final class DownloadModule_ProvideDownloadsPathFactory implements ProviderFactory<String> {
    private final DownloadModule module;

    public DownloadModule_ProvideDownloadsPathFactory(DownloadModule downloadModule) {
        this.module = downloadModule;
    }

    public static DownloadModule_ProvideDownloadsPathFactory create(DownloadModule downloadModule) {
        return new DownloadModule_ProvideDownloadsPathFactory(downloadModule);
    }

    public static String provideDownloadsPath(DownloadModule downloadModule) {
        String provideDownloadsPath = downloadModule.provideDownloadsPath();
        ProvisionChecks.checkNotNull(provideDownloadsPath);
        return provideDownloadsPath;
    }

    @Override
    public String get() {
        return provideDownloadsPath(this.module);
    }
}
