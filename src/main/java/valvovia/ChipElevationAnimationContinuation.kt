/*
 * Runs one suspendable step, with the branch picked by kind. Kinds 0 and 1 move a Dp Animatable
 * toward targetValue, snapping when animate is false and otherwise animating from the previously
 * stored interaction to the new one, then record the new interaction in interactionData. Kind 2,
 * which only the second constructor sets, unpacks a tap position from interactionData and hands
 * it, with the center read from the other state, to the time picker's tap handler. The fields are
 * typed loosely so that one class holds both shapes.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SnapSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.ChipElevation
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.internal.animateElevation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/**
 * Moves a chip elevation to [targetValue] (kind 0: chip, kind 1: selectable chip) or handles a
 * tap on the time picker clock (kind 2).
 */
class ChipElevationAnimationContinuation {

    /**
     * Set by the caller in the first constructor and fixed at 2 in the second; any value other
     * than 0 or 1 takes the time picker branch, which casts elevation to AnalogTimePickerState.
     */
    @JvmField
    val kind: Int

    /**
     * An Animatable of Dp for kinds 0 and 1, or an AnalogTimePickerState for kind 2.
     */
    @JvmField
    val elevation: Any

    @JvmField
    val targetValue: Float

    @JvmField
    val animate: Boolean

    /**
     * The new Interaction for kinds 0 and 1, or the center MutableState for kind 2.
     */
    @JvmField
    val interactionOrState: Any

    /**
     * Holds the last recorded interaction for the chip kinds; for kind 2 it is read through an
     * accessor that yields a Long.
     */
    @JvmField
    val interactionData: MutableState<Any?>

    constructor(
        elevation: Animatable<Dp, AnimationVector1D>,
        targetValue: Float,
        animate: Boolean,
        interaction: Interaction,
        interactionData: MutableState<Any?>,
        kind: Int,
    ) {
        this.kind = kind
        this.elevation = elevation
        this.targetValue = targetValue
        this.animate = animate
        this.interactionOrState = interaction
        this.interactionData = interactionData
    }

    constructor(
        state: AnalogTimePickerState,
        targetValue: Float,
        animate: Boolean,
        interactionData: MutableState<Any?>,
        centerState: MutableState<Any?>,
    ) {
        this.kind = 2
        this.elevation = state
        this.targetValue = targetValue
        this.animate = animate
        this.interactionData = interactionData
        // The center state goes into interactionOrState, not interactionData, which the kind 2
        // branch depends on.
        this.interactionOrState = centerState
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val interaction = interactionOrState as Interaction
                val animatable = elevation as Animatable<Dp, AnimationVector1D>
                // Nothing runs when the animatable already targets this value, so a repeated call
                // neither restarts the motion nor overwrites the stored interaction.
                if (animatable.targetValue != Dp(targetValue)) {
                    if (!animate) {
                        animatable.snapTo(Dp(targetValue))
                    } else {
                        // The previous interaction is read before the new one is stored, so the
                        // animation can run from the old interaction to the new one.
                        val lastInteraction: Interaction? =
                            ChipElevation.`_access$animateElevation$lambda$2`(interactionData)
                        animatable.animateElevation(Dp(targetValue), lastInteraction, interaction)
                    }
                    // Recorded on both the snap and the animate paths.
                    ChipElevation.`_access$animateElevation$lambda$3`(interactionData, interaction)
                }
            }
            // Same steps as kind 0, but with the SelectableChipElevation accessors.
            1 -> {
                val interaction = interactionOrState as Interaction
                val animatable = elevation as Animatable<Dp, AnimationVector1D>
                if (animatable.targetValue != Dp(targetValue)) {
                    if (!animate) {
                        animatable.snapTo(Dp(targetValue))
                    } else {
                        val lastInteraction: Interaction? =
                            SelectableChipElevation.`_access$animateElevation$lambda$2`(interactionData)
                        animatable.animateElevation(Dp(targetValue), lastInteraction, interaction)
                    }
                    SelectableChipElevation.`_access$animateElevation$lambda$3`(interactionData, interaction)
                }
            }
            else -> {
                val state = elevation as AnalogTimePickerState
                // The tap position is stored as two packed floats.
                val x = Float.fromBits((TimePickerKt.`_access$ClockText$lambda$64`(interactionData) shr 32).toInt())
                val y = Float.fromBits(
                    (TimePickerKt.`_access$ClockText$lambda$64`(interactionData) and 0xffffffffL).toInt()
                )
                val center = TimePickerKt.`_access$ClockText$lambda$67`(interactionOrState as MutableState<Any?>)
                TimePickerKt.`_access$onTap_uYHVD98`(state, x, y, targetValue, animate, center, SnapSpec())
            }
        }
    }
}
