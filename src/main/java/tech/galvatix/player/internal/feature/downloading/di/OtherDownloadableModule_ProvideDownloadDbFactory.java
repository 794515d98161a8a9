/*
 * Supplies a DownloadDbHelper for injection by calling OtherDownloadableModule.provideDownloadDb
 * with no arguments each time get() runs. It has no dependency providers, so it sits at the start
 * of the chain in which OtherDownloadableModule_ProvideDownloadRepositoryDbFactory takes this
 * helper. The module's result passes through ProvisionChecks.checkNotNull and is not cached here.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import valvovia.checks.ProvisionChecks;
import valvovia.inject.ProviderFactory;

import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper;

public final class OtherDownloadableModule_ProvideDownloadDbFactory implements ProviderFactory<DownloadDbHelper> {
    private final OtherDownloadableModule module;

    public OtherDownloadableModule_ProvideDownloadDbFactory(OtherDownloadableModule otherDownloadableModule) {
        this.module = otherDownloadableModule;
    }

    public static OtherDownloadableModule_ProvideDownloadDbFactory create(OtherDownloadableModule otherDownloadableModule) {
        return new OtherDownloadableModule_ProvideDownloadDbFactory(otherDownloadableModule);
    }

    public static DownloadDbHelper provideDownloadDb(OtherDownloadableModule otherDownloadableModule) {
        DownloadDbHelper provideDownloadDb = otherDownloadableModule.provideDownloadDb();
        ProvisionChecks.checkNotNull(provideDownloadDb);
        return provideDownloadDb;
    }

    @Override
    public DownloadDbHelper get() {
        return provideDownloadDb(this.module);
    }
}
