/*
 * Fetches a championship or sport group by code through the repository's API, then turns the
 * response into a model with the matching converter; load must run in a coroutine.
 */
package valvovia

import one.premier.feature.sport.impl.data.SportRepositoryImpl

class SportDataLoader(
    val repository: SportRepositoryImpl,
    val code: String,
    // 0 loads a championship, anything else loads a sport group
    val kind: Int
) {
    /**
     * The result type depends on kind.
     */
    suspend fun load(): Any? {
        return when (kind) {
            0 -> {
                val championshipDto = repository.api.getChampionship(code)
                repository.championshipConverter.convert(championshipDto)
            }
            else -> {
                val sportGroupDto = repository.api.getSportGroup(code)
                repository.groupConverter.convert(sportGroupDto)
            }
        }
    }
}
