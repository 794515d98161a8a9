package one.premier.ui.mobile.widgets.tooltip

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

/**
 * Наблюдает за видимостью `TooltipState` через snapshot-observation и выставляет флаг, как только тултип показан.
 */
internal suspend fun MutableState<Boolean>.observeTooltipVisibility(state: TooltipState) {
    // This collect does not return on its own; cancel the calling coroutine to stop.
    snapshotFlow { state.isVisible }.collect(TooltipVisibilityCollector(this))
}
