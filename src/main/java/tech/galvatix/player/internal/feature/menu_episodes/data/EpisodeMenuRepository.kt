/*
 * Declares suspending lookups keyed by a string id. Each lookup returns a Kotlin Result, so
 * callers can receive a failure as a value.
 */
package tech.galvatix.player.internal.feature.menu_episodes.data

internal interface EpisodeMenuRepository {
    suspend fun getCurrentEpisodeNumber(id: String): Result<Int>
    suspend fun getCurrentSeasonNumber(id: String): Result<Int>
    suspend fun getCurrentDescription(id: String): Result<String>
    suspend fun getCurrentTitle(id: String): Result<String>
    suspend fun getCurrentPackshot(id: String): Result<String>
    suspend fun getCurrentShowName(id: String): Result<String>
    /**
     * Takes a String id but returns the show id as an Int.
     */
    suspend fun getCurrentShowId(id: String): Result<Int>
    suspend fun getEpisodesCount(id: String): Result<Int>
    suspend fun getSeasonCount(id: String): Result<Int>
    /**
     * The content type comes back as a bare Int code rather than a named type.
     */
    suspend fun getContentType(id: String): Result<Int>
}
