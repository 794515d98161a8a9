/*
 * A suspend block for a coroutine launch that calls ensureItemVisible with the captured list
 * state, item index and offset each time it runs.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import one.premier.features.player.mss.ensureItemVisible

class EnsureItemVisibleSuspendLambda(

    private val  listState: LazyListState,

    private val  index: Int,

    private val  offset: Int

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        ensureItemVisible(listState, index, offset)

    }

}
