/*
 * Supplies a CachedDownloadRepositoryDb for injection by taking a DownloadRepositoryDbImpl from
 * its provider and handing it to OtherDownloadableModule.provideCachedRepositoryDb. The provider
 * is read only inside get(), once per call, so the underlying repository is resolved lazily. The
 * module's result goes through ProvisionChecks.checkNotNull before it is returned. Nothing is
 * cached here, and each get() asks the module again.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import javax.inject.Provider;

import valvovia.checks.ProvisionChecks;
import valvovia.inject.ProviderFactory;

import tech.galvatix.player.internal.feature.downloading.other.data.CachedDownloadRepositoryDb;
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadRepositoryDbImpl;

public final class OtherDownloadableModule_ProvideCachedRepositoryDbFactory implements ProviderFactory<CachedDownloadRepositoryDb> {
    private final OtherDownloadableModule module;
    /**
     * Typed as the concrete DownloadRepositoryDbImpl, which matches what
     * OtherDownloadableModule_ProvideDownloadRepositoryDbFactory produces in this package. That
     * lets the two chain: database helper, then repository, then this cached repository.
     */
    private final Provider<DownloadRepositoryDbImpl> downloadRepositoryDbImplProvider;

    public OtherDownloadableModule_ProvideCachedRepositoryDbFactory(OtherDownloadableModule otherDownloadableModule, Provider<DownloadRepositoryDbImpl> downloadRepositoryDbImplProvider) {
        this.module = otherDownloadableModule;
        this.downloadRepositoryDbImplProvider = downloadRepositoryDbImplProvider;
    }

    public static OtherDownloadableModule_ProvideCachedRepositoryDbFactory create(OtherDownloadableModule otherDownloadableModule, Provider<DownloadRepositoryDbImpl> downloadRepositoryDbImplProvider) {
        return new OtherDownloadableModule_ProvideCachedRepositoryDbFactory(otherDownloadableModule, downloadRepositoryDbImplProvider);
    }

    public static CachedDownloadRepositoryDb provideCachedRepositoryDb(OtherDownloadableModule otherDownloadableModule, DownloadRepositoryDbImpl downloadRepositoryDbImpl) {
        CachedDownloadRepositoryDb provideCachedRepositoryDb = otherDownloadableModule.provideCachedRepositoryDb(downloadRepositoryDbImpl);
        ProvisionChecks.checkNotNull(provideCachedRepositoryDb);
        return provideCachedRepositoryDb;
    }

    @Override
    public CachedDownloadRepositoryDb get() {
        return provideCachedRepositoryDb(this.module, this.downloadRepositoryDbImplProvider.get());
    }
}
