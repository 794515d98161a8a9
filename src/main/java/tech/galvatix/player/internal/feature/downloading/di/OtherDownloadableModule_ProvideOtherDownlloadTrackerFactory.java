/*
 * Supplies an OtherDownloadTracker for injection by taking a CachedDownloadRepositoryDb from its
 * provider and handing it to OtherDownloadableModule.provideOtherDownlloadTracker. The repository
 * is resolved only inside get(), once per call, and the module's result goes through
 * ProvisionChecks.checkNotNull before it is returned. It ends the chain of helper, repository,
 * cached repository and tracker formed by the OtherDownloadableModule factories in this package.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import javax.inject.Provider;

import valvovia.checks.ProvisionChecks;
import valvovia.inject.ProviderFactory;

import tech.galvatix.player.internal.feature.downloading.other.OtherDownloadTracker;
import tech.galvatix.player.internal.feature.downloading.other.data.CachedDownloadRepositoryDb;

public final class OtherDownloadableModule_ProvideOtherDownlloadTrackerFactory implements ProviderFactory<OtherDownloadTracker> {
    private final OtherDownloadableModule module;
    /**
     * Typed as CachedDownloadRepositoryDb, so the tracker receives what
     * OtherDownloadableModule_ProvideCachedRepositoryDbFactory yields rather than a
     * DownloadRepositoryDbImpl directly.
     */
    private final Provider<CachedDownloadRepositoryDb> cachedDownloadRepositoryDbProvider;

    public OtherDownloadableModule_ProvideOtherDownlloadTrackerFactory(OtherDownloadableModule otherDownloadableModule, Provider<CachedDownloadRepositoryDb> cachedDownloadRepositoryDbProvider) {
        this.module = otherDownloadableModule;
        this.cachedDownloadRepositoryDbProvider = cachedDownloadRepositoryDbProvider;
    }

    public static OtherDownloadableModule_ProvideOtherDownlloadTrackerFactory create(OtherDownloadableModule otherDownloadableModule, Provider<CachedDownloadRepositoryDb> cachedDownloadRepositoryDbProvider) {
        return new OtherDownloadableModule_ProvideOtherDownlloadTrackerFactory(otherDownloadableModule, cachedDownloadRepositoryDbProvider);
    }

    public static OtherDownloadTracker provideOtherDownlloadTracker(OtherDownloadableModule otherDownloadableModule, CachedDownloadRepositoryDb cachedDownloadRepositoryDb) {
        OtherDownloadTracker provideOtherDownlloadTracker = otherDownloadableModule.provideOtherDownlloadTracker(cachedDownloadRepositoryDb);
        ProvisionChecks.checkNotNull(provideOtherDownlloadTracker);
        return provideOtherDownlloadTracker;
    }

    @Override
    public OtherDownloadTracker get() {
        return provideOtherDownlloadTracker(this.module, this.cachedDownloadRepositoryDbProvider.get());
    }
}
