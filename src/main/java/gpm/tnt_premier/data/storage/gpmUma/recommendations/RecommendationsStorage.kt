/*
 * Declares how recommendation info is stored and read per id, with an optional expiration time for
 * reads.
 */
package gpm.tnt_premier.data.storage.gpmUma.recommendations

import gpm.tnt_premier.domain.entity.recommendations.RecommendationsInfo

interface RecommendationsStorage {
    fun getRecommendations(id: String, expirationTimeMs: Long? = null): RecommendationsInfo
    fun putRecommendations(id: String, recommendationsInfo: RecommendationsInfo)
}
