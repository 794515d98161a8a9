package tech.galvatix.player.internal.core.api.metainfo.data

import tech.galvatix.player.internal.feature.content.uma.model.MetaInfo

/**
 * Repository to retrieve meta information.
 */
interface MetaInfoRepository {

    /**
     * Retrieves [MetaInfo].
     *
     * @param id identifier of the content.
     * @return [Result] that contains instance of [MetaInfo]
     */
    suspend fun getMetaInfo(id: String): Result<MetaInfo>
}
