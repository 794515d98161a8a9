/*
 * Builds a timebar state update that sets the dragging flag from the progress flag. It moves both
 * thumb positions to the buffered position; copy keeps every other field, and 1500L becomes
 * 1500.0f.
 */
package valvovia

import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo

@Suppress("SuppressMember")
internal class TimebarStateUpdate(
    private val showProgress: Boolean,
    private val bufferedPosition: Long,
) : Function1<TimebarStateInfo, TimebarStateInfo> {

    override fun invoke(state: TimebarStateInfo): TimebarStateInfo {
        return state.copy(
            isDragging = showProgress,
            thumbPosition = bufferedPosition,
            thumbDraggingPosition = bufferedPosition.toFloat(),
        )
    }
}
