package valvovia

import androidx.compose.ui.unit.Velocity

/**
 * ## Назначение
 * — затычка для операции `doFlingAnimation(Velocity.Zero)`
 */
private suspend fun FlingAnimator.flingFromRest(): Velocity {
    // Velocity.Zero makes the fling start with no initial speed.
    return doFlingAnimation(Velocity.Zero)
}
