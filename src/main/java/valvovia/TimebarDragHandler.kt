/*
 * Turns horizontal drags on a timebar into a new clamped playback position. Each call emits a
 * HorizontalDrag on the interaction source and converts the current progress into an x coordinate
 * on the track, shifted by the drag amount. It maps that coordinate back to a progress value and
 * stores it in progressState. It then hands the value, clamped to 0..duration, either to a
 * MutableState<Long> (variant 0) or to a RenritecTimebarViewModel (variant 1).
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.toSize
import one.premier.features.player.controls.timebar.TimebarV2Kt
import one.premier.features.player.model.RenritecTimebarViewModel
import ru.renritec.player.ui.timebar.common.composable.TimebarKt
import ru.renritec.player.ui.timebar.common.utils.HorizontalDrag

/**
 * The class implements Function2 so an instance can be passed directly as a drag callback, and the
 * private variant field decides which branch invoke runs.
 */
class TimebarDragHandler private constructor(
    private val variant: Int,
    private val interactionSource: MutableInteractionSource,
    private val thumbPadding: Float,
    private val duration: Long,
    private val pointerScope: PointerInputScope,
    private val progressState: MutableState<Long>,
    private val target: Any
) : Function2<PointerInputChange, Float, Unit> {

    /**
     * Variant 0: the target is a MutableState<Long>; only this constructor sets variant 0, which
     * is what lets invoke cast the target back to that type.
     */
    constructor(
        interactionSource: MutableInteractionSource,
        thumbPadding: Float,
        duration: Long,
        pointerScope: PointerInputScope,
        progressState: MutableState<Long>,
        target: MutableState<Long>
    ) : this(
        0, interactionSource, thumbPadding, duration, pointerScope,
        progressState, target
    )

    /**
     * Variant 1: target is a RenritecTimebarViewModel told of the clamped position.
     */
    constructor(
        interactionSource: MutableInteractionSource,
        thumbPadding: Float,
        duration: Long,
        pointerScope: PointerInputScope,
        target: RenritecTimebarViewModel,
        progressState: MutableState<Long>
    ) : this(
        1, interactionSource, thumbPadding, duration, pointerScope,
        progressState, target
    )

    /**
     * dragPosition is the horizontal drag amount, added to the thumb's current x. For example,
     * with width 1000, thumbPadding 20, progress 300000 and duration 600000, the usable track is
     * 960, the fraction is 0.5 and x is 500, so a drag of 10 gives 510.
     */
    override fun invoke(
        pointerInputChange: PointerInputChange,
        dragPosition: Float
    ) {
        when (variant) {
            0 -> {
                val position = this.target as MutableState<Long>
                interactionSource.tryEmit(HorizontalDrag())
                // x coordinate of the current progress on the track, moved by the drag amount
                val drag = TimebarKt.`_access$calculateTapCoordinatesToProgress_i9kjE6k`(
                    pointerScope.size.toSize(), thumbPadding,
                    Offset(
                        (pointerScope.size.width.toFloat() - 2 * thumbPadding) * (TimebarKt.`_access$Timebar_BSCH454$lambda$17`(progressState).toFloat() / duration.toFloat()) + thumbPadding + dragPosition, 0f), duration
                )
                // progressState is written before it is read again on the next call, so the
                // clamped value reflects this drag.
                TimebarKt.`_access$Timebar_BSCH454$lambda$18`(progressState, drag)
                TimebarKt.`_access$Timebar_BSCH454$lambda$15`(
                    position,
                    TimebarKt.`_access$Timebar_BSCH454$lambda$17`(progressState).coerceIn(0L, duration)
                )
            }
            else -> {
                val timebarViewModel = this.target as RenritecTimebarViewModel
                interactionSource.tryEmit(HorizontalDrag())
                // x coordinate of the current progress on the track, moved by the drag amount
                val drag = TimebarV2Kt.`_access$calculateTapCoordinatesToProgress_i9kjE6k`(
                    pointerScope.size.toSize(), thumbPadding,
                    Offset(
                        (pointerScope.size.width.toFloat() - 2 * thumbPadding) * (TimebarV2Kt.`_access$TimebarV2_v_3oK7Q$lambda$5`(progressState).toFloat() / duration.toFloat()) + thumbPadding + dragPosition, 0f), duration
                )
                TimebarV2Kt.`_access$TimebarV2_v_3oK7Q$lambda$6`(progressState, drag)
                // coerceIn keeps the reported position within 0..duration even when the drag runs
                // past either end of the track.
                timebarViewModel.updateTimebarStateInfo(
                    SwitchLambda7(
                        TimebarV2Kt.`_access$TimebarV2_v_3oK7Q$lambda$5`(progressState)
                            .coerceIn(0L, duration), 15
                    )
                )
            }
        }
    }
}
