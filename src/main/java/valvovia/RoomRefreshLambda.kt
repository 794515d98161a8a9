/*
 * Wraps a Room tracking LiveData as a suspend function that refreshes it, ignoring the coroutine
 * scope it is given.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.room.RoomTrackingLiveData
import kotlinx.coroutines.CoroutineScope

class RoomRefreshLambda(
    private val liveData: RoomTrackingLiveData<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        liveData.refresh()
    }
}
