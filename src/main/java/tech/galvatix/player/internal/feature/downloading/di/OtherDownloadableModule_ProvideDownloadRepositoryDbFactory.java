/*
 * Supplies a DownloadRepositoryDbImpl for injection by taking a DownloadDbHelper from its provider
 * and passing it to OtherDownloadableModule.provideDownloadRepositoryDb. The helper provider is
 * read only in get(), once per call, and the module's result passes through
 * ProvisionChecks.checkNotNull before it is returned. Its output type is the one taken by the
 * cached-repository and other-download-interactor factories in this package, so it links the
 * database helper to both.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import javax.inject.Provider;

import valvovia.checks.ProvisionChecks;
import valvovia.inject.ProviderFactory;

import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper;
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadRepositoryDbImpl;

public final class OtherDownloadableModule_ProvideDownloadRepositoryDbFactory implements ProviderFactory<DownloadRepositoryDbImpl> {
    private final OtherDownloadableModule module;
    private final Provider<DownloadDbHelper> downloadDbHelperProvider;

    public OtherDownloadableModule_ProvideDownloadRepositoryDbFactory(OtherDownloadableModule otherDownloadableModule, Provider<DownloadDbHelper> downloadDbHelperProvider) {
        this.module = otherDownloadableModule;
        this.downloadDbHelperProvider = downloadDbHelperProvider;
    }

    public static OtherDownloadableModule_ProvideDownloadRepositoryDbFactory create(OtherDownloadableModule otherDownloadableModule, Provider<DownloadDbHelper> downloadDbHelperProvider) {
        return new OtherDownloadableModule_ProvideDownloadRepositoryDbFactory(otherDownloadableModule, downloadDbHelperProvider);
    }

    public static DownloadRepositoryDbImpl provideDownloadRepositoryDb(OtherDownloadableModule otherDownloadableModule, DownloadDbHelper downloadDbHelper) {
        DownloadRepositoryDbImpl provideDownloadRepositoryDb = otherDownloadableModule.provideDownloadRepositoryDb(downloadDbHelper);
        ProvisionChecks.checkNotNull(provideDownloadRepositoryDb);
        return provideDownloadRepositoryDb;
    }

    @Override
    public DownloadRepositoryDbImpl get() {
        // No caching happens here; whether repeated get() calls yield one repository or many is
        // decided by the module and the helper provider.
        return provideDownloadRepositoryDb(this.module, this.downloadDbHelperProvider.get());
    }
}
