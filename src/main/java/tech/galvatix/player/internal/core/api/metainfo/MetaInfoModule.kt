/*
 * Supplies the MetaInfoRepository dependency, building a MetaInfoRepositoryImpl from a single
 * provider marked @Singleton.
 */
package tech.galvatix.player.internal.core.api.metainfo

import javax.inject.Singleton

import tech.galvatix.player.internal.core.api.metainfo.data.MetaInfoRepository
import tech.galvatix.player.internal.core.api.metainfo.data.MetaInfoRepositoryImpl

/**
 * Provides the dependencies for [MetaInfoRepository].
 */
class MetaInfoModule {

    /**
     * Provides [MetaInfoRepository] singleton.
     * @return [MetaInfoRepository]
     */
    @Singleton
    fun provideMetaInfoRepository(): MetaInfoRepository {
        // Instances share the companion's metaInfo, so getMetaInfo fails until it is set.
        return MetaInfoRepositoryImpl()
    }
}
