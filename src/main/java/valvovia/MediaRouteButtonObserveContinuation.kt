/*
 * Suspends until the given media route button state's observe call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.media3.cast.MediaRouteButtonState

suspend fun MediaRouteButtonObserveContinuation(state: MediaRouteButtonState) {
    return state.observe()
}
