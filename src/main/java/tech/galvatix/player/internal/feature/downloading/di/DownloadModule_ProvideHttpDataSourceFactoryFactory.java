/*
 * Supplies an HttpDataSourceApi.SourceFactory for injection by reading the downloads path from its
 * String provider and passing it to DownloadModule.provideHttpDataSourceFactory. The path provider
 * is queried only when get() runs, once per call, and the module's result goes through
 * ProvisionChecks.checkNotNull before it is returned.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import javax.inject.Provider;

import valvovia.checks.ProvisionChecks;
import valvovia.datasource.HttpDataSourceApi;
import valvovia.inject.ProviderFactory;

public final class DownloadModule_ProvideHttpDataSourceFactoryFactory implements ProviderFactory<HttpDataSourceApi.SourceFactory> {
    private final DownloadModule module;
    /**
     * Any Provider<String> fits this type, so the binding wired here decides which string arrives
     * as the downloads path; another String binding put in its place would pass a different path
     * with no error.
     */
    private final Provider<String> downloadsPathProvider;

    public DownloadModule_ProvideHttpDataSourceFactoryFactory(DownloadModule downloadModule, Provider<String> downloadsPathProvider) {
        this.module = downloadModule;
        this.downloadsPathProvider = downloadsPathProvider;
    }

    public static DownloadModule_ProvideHttpDataSourceFactoryFactory create(DownloadModule downloadModule, Provider<String> downloadsPathProvider) {
        return new DownloadModule_ProvideHttpDataSourceFactoryFactory(downloadModule, downloadsPathProvider);
    }

    public static HttpDataSourceApi.SourceFactory provideHttpDataSourceFactory(DownloadModule downloadModule, String downloadsPath) {
        HttpDataSourceApi.SourceFactory provideHttpDataSourceFactory = downloadModule.provideHttpDataSourceFactory(downloadsPath);
        ProvisionChecks.checkNotNull(provideHttpDataSourceFactory);
        return provideHttpDataSourceFactory;
    }

    @Override
    public HttpDataSourceApi.SourceFactory get() {
        return provideHttpDataSourceFactory(this.module, this.downloadsPathProvider.get());
    }
}
