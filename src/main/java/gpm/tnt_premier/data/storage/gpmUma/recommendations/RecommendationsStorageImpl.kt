/*
 * Keeps recommendation info per id in a single expiring store, under the film recommendations
 * table.
 */
package gpm.tnt_premier.data.storage.gpmUma.recommendations

import gpm.tnt_premier.data.storage.ExpiringDataStorage
import gpm.tnt_premier.data.storage.Table
import gpm.tnt_premier.domain.entity.recommendations.RecommendationsInfo
import javax.inject.Inject

class RecommendationsStorageImpl @Inject constructor(
    private val storageMedia: ExpiringDataStorage<RecommendationsInfo>
) : RecommendationsStorage {

    /**
     * The optional expiration time goes straight to the store, together with the recommendations
     * table and the id.
     */
    override fun getRecommendations(id: String, expirationTimeMs: Long?): RecommendationsInfo {
        return storageMedia.get(Table.FILM_RECOMMENDATIONS, id, expirationTimeMs)
    }

    override fun putRecommendations(id: String, recommendationsInfo: RecommendationsInfo) {
        storageMedia.put(Table.FILM_RECOMMENDATIONS, id, recommendationsInfo)
    }

}
