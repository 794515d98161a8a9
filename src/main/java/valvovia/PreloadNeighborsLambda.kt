/*
 * Adds missing playlist neighbors around the current video. If the player manager already has both
 * a next and a previous neighbor, it returns. Otherwise it asks the neighbors provider for the ids
 * around currentVideoId and adds only those for the missing sides.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope

import one.premier.features.player.actions.Feature
import one.premier.features.player.middlewares.delegates.feature.PreloadNeighborsMiddleware

class PreloadNeighborsLambda(
    val middleware: PreloadNeighborsMiddleware,
    val action: Feature.PreloadNeighbors,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val hasNoNextNeighbor = !middleware.playerManager.hasNextPlaylistNeighbor()
        val hasNoPrevNeighbor = !middleware.playerManager.hasPreviousPlaylistNeighbor()
        // Both neighbors are present, so the provider is never queried.
        if (!hasNoNextNeighbor && !hasNoPrevNeighbor) {
            return
        }
        // component1 is read as the next id and component2 as the previous one; either may be
        // null.
        val pair = middleware.neighborsProvider.getNeighborVideoIds(action.currentVideoId)
        var nextContentId = pair.component1() as String?
        var previousContentId = pair.component2() as String?
        // Only the missing neighbors are added
        if (!hasNoNextNeighbor) {
            // For example, with a next neighbor present and no previous one, the fetched next id
            // is dropped and only the previous id is added.
            nextContentId = null
        }
        if (!hasNoPrevNeighbor) {
            previousContentId = null
        }
        // There is nothing to add when the provider has no id for any missing side.
        if (nextContentId == null && previousContentId == null) {
            return
        }
        // Neighbors are added under action.contentId, while the lookup used currentVideoId.
        middleware.playerManager.addPlaylistNeighbors(action.contentId, nextContentId, previousContentId)
    }
}
