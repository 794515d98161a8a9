/*
 * Supplies MetaInfoRepository instances by delegating to the MetaInfoModule held from
 * construction. get() and the static provideMetaInfoRepository share one path, so both reject a
 * null result from the module.
 */
package tech.galvatix.player.internal.core.api.metainfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.galvatix.player.internal.core.api.metainfo.data.MetaInfoRepository;

public final class MetaInfoModule_ProvideMetaInfoRepositoryFactory implements Factory<MetaInfoRepository> {
    private final MetaInfoModule module;

    public MetaInfoModule_ProvideMetaInfoRepositoryFactory(MetaInfoModule metaInfoModule) {
        this.module = metaInfoModule;
    }

    public static MetaInfoModule_ProvideMetaInfoRepositoryFactory create(MetaInfoModule metaInfoModule) {
        return new MetaInfoModule_ProvideMetaInfoRepositoryFactory(metaInfoModule);
    }

    public static MetaInfoRepository provideMetaInfoRepository(MetaInfoModule metaInfoModule) {
        MetaInfoRepository provideMetaInfoRepository = metaInfoModule.provideMetaInfoRepository();
        // Throws NullPointerException if the module returned null, so a null binding fails here
        // rather than at a later use.
        Preconditions.checkNotNullFromProvides(provideMetaInfoRepository);
        return provideMetaInfoRepository;
    }

    @Override // javax.inject.Provider
    public MetaInfoRepository get() {
        return provideMetaInfoRepository(this.module);
    }
}
