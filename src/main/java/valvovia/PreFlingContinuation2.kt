package valvovia

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity

/**
 * ## Диаграмма
 * — [NestedScrollDispatcher.dispatchPreFling]
 *      - [Velocity.Zero]
 *
 * ## Назначение
 * — обёртка над [dispatchPreFling]
 */
private suspend fun NestedScrollDispatcher.preFling() {
    // Offers zero velocity to parents, and the consumed velocity they return is discarded.
    dispatchPreFling(available = Velocity.Zero)
}
