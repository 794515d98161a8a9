/*
 * Supplies an OtherDownloadInteractor for injection by resolving an OkHttpClient and a
 * DownloadRepositoryDbImpl and passing both to
 * OtherDownloadableModule.provideOtherDownloadInteractor. Both providers are read only inside
 * get(), client first and repository second, once each per call. The module's result goes through
 * ProvisionChecks.checkNotNull before it is returned. Unlike the tracker path, it takes the plain
 * DownloadRepositoryDbImpl rather than CachedDownloadRepositoryDb.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import javax.inject.Provider;

import valvovia.checks.ProvisionChecks;
import valvovia.inject.ProviderFactory;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.feature.downloading.other.data.DownloadRepositoryDbImpl;
import tech.galvatix.player.internal.feature.downloading.other.domain.OtherDownloadInteractor;

public final class OtherDownloadableModule_ProvideOtherDownloadInteractorFactory implements ProviderFactory<OtherDownloadInteractor> {
    private final OtherDownloadableModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<DownloadRepositoryDbImpl> downloadRepositoryDbImplProvider;

    public OtherDownloadableModule_ProvideOtherDownloadInteractorFactory(OtherDownloadableModule otherDownloadableModule, Provider<OkHttpClient> okHttpClientProvider, Provider<DownloadRepositoryDbImpl> downloadRepositoryDbImplProvider) {
        this.module = otherDownloadableModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.downloadRepositoryDbImplProvider = downloadRepositoryDbImplProvider;
    }

    public static OtherDownloadableModule_ProvideOtherDownloadInteractorFactory create(OtherDownloadableModule otherDownloadableModule, Provider<OkHttpClient> okHttpClientProvider, Provider<DownloadRepositoryDbImpl> downloadRepositoryDbImplProvider) {
        return new OtherDownloadableModule_ProvideOtherDownloadInteractorFactory(otherDownloadableModule, okHttpClientProvider, downloadRepositoryDbImplProvider);
    }

    /**
     * Static path for callers that already hold both values. It forwards them to the module in the
     * same order and adds only the ProvisionChecks.checkNotNull call.
     */
    public static OtherDownloadInteractor provideOtherDownloadInteractor(OtherDownloadableModule otherDownloadableModule, OkHttpClient okHttpClient, DownloadRepositoryDbImpl downloadRepositoryDbImpl) {
        OtherDownloadInteractor provideOtherDownloadInteractor = otherDownloadableModule.provideOtherDownloadInteractor(okHttpClient, downloadRepositoryDbImpl);
        ProvisionChecks.checkNotNull(provideOtherDownloadInteractor);
        return provideOtherDownloadInteractor;
    }

    @Override
    public OtherDownloadInteractor get() {
        // Java evaluates arguments left to right, so a failure in the OkHttpClient provider stops
        // the call before the repository provider is queried at all.
        return provideOtherDownloadInteractor(this.module, this.okHttpClientProvider.get(), this.downloadRepositoryDbImplProvider.get());
    }
}
