/*
 * Serves as one Function1 with two jobs, chosen by mode. In mode 0 the event is a DrawScope, and
 * it draws a switcher track, an optional shadow and a thumb. In mode 1 the event is a tap Offset:
 * it turns the tap into a progress value, emits a drag start and updates the timebar thumb. All
 * objects are kept in untyped fields and cast back in each branch, so the casts must follow the
 * field order each constructor uses. In the timebar mode, radiusDp and colorValue carry the values
 * passed to the progress calculation, and colorValue also serves as the progress upper bound.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import kotlin.jvm.internal.Ref
import one.premier.features.player.controls.timebar.calculateTapCoordinatesToProgress
import one.premier.features.player.controls.timebar.updateThumbInfo
import one.premier.features.player.model.RenritecTimebarViewModel
import one.premier.ui_tv.atoms.switcher.SwitcherProperties
import one.premier.ui_tv.atoms.switcher.SwitcherTokens

/**
 * Only the two secondary constructors can build an instance, which keeps mode matched to what each
 * field holds.
 */
internal class SwitcherOrTimebarLambda private constructor(
    private val mode: Int,
    private val radiusDp: Float,
    private val colorValue: Long,
    private val target: Any?,
    private val elementRef: Any?,
    private val stateHolder: Any?,
    private val stateArg: Any?,
    private val sourceArg: Any?
) : Function1<Any?, Unit> {

    /**
     * Mode 1 with target = pointer scope, elementRef = drag ref, stateHolder = view model,
     * stateArg = progress state, sourceArg = interaction source.
     */
    constructor(
        pointerScope: PointerInputScope,
        radiusDp: Float,
        colorValue: Long,
        dragRef: Ref.ObjectRef<Any?>,
        viewModel: RenritecTimebarViewModel,
        progressState: MutableState<Long>,
        interactionSource: MutableInteractionSource
    ) : this(1, radiusDp, colorValue, pointerScope, dragRef, viewModel, progressState, interactionSource)

    /**
     * Mode 0 with target = tokens, elementRef = switch state, stateHolder = track color, stateArg
     * = thumb animation, sourceArg = density.
     */
    constructor(
        tokens: SwitcherTokens,
        state: SwitcherProperties.State,
        trackColor: State<Color>,
        thumbOffset: Animatable<Float, AnimationVector1D>,
        radiusDp: Float,
        colorValue: Long,
        density: Density
    ) : this(0, radiusDp, colorValue, tokens, state, trackColor, thumbOffset, density)

    override fun invoke(event: Any?) {
        // Any mode other than 0 takes the timebar path, though the constructors only produce 0 or
        // 1.
        when (mode) {
            0 -> invokeSwitcher(event)
            else -> invokeTimebar(event)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun invokeSwitcher(event: Any?) {
        val tokens = target as SwitcherTokens
        val state = elementRef as SwitcherProperties.State
        // This holds the track color State that fills the rounded track below.
        val widthState = stateHolder as State<Color>
        val thumbAnim = stateArg as Animatable<Float, AnimationVector1D>
        val heightState = sourceArg as Density
        val scope = event as DrawScope
        // The corner radius equals the full token HEIGHT in pixels, which gives the track rounded
        // ends.
        val cornerRadius = with(scope) { tokens.HEIGHT.toPx() }
        scope.drawRoundRect(
            color = widthState.value,
            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
        )
        // True unless the switch is Disabled, and the shadow is drawn only in that case.
        val thumbColor = state != SwitcherProperties.State.Disabled
        val thumbX = thumbAnim.asState().value
        val height = scope.size.height
        val centerY = height / 2
        val thumbCenter = Offset(thumbX, centerY)
        // The shadow sits 0.2 px left of the thumb, e.g. a thumb at x 40 gives a shadow at 39.8,
        // and it is drawn first so the thumb covers all but a thin sliver.
        val dpToCompensate = thumbX - 0.2f
        val shadowCenter = Offset(dpToCompensate, centerY)
        if (thumbColor) {
            val shadowRadius = Color.Black.copy(alpha = 0.2f)
            // The shadow radius uses the Density passed to the constructor, while the thumb below
            // uses the draw scope's own density.
            scope.drawCircle(color = shadowRadius,
                radius = with(heightState) { radiusDp.dp.toPx() },
                center = shadowCenter,
                blendMode = BlendMode.SrcOver
            )
        }
        // colorValue is a packed color, and toULong lets the Color constructor read it as packed
        // bits.
        scope.drawCircle(
            color = Color(colorValue.toULong()),
            radius = with(scope) { radiusDp.dp.toPx() },
            center = thumbCenter,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun invokeTimebar(event: Any?) {
        val pointerScope = target as PointerInputScope
        val dragRef = elementRef as Ref.ObjectRef<Any?>
        val progressState = stateArg as MutableState<Long>
        val sourceState = sourceArg as MutableInteractionSource
        // The unclamped result is stored, so progressState can hold a value outside 0..colorValue.
        progressState.value = calculateTapCoordinatesToProgress(
            pointerScope.size.toSize(),
            radiusDp,
            event as Offset,
            colorValue,
        )
        // Only the thumb update gets the clamped value, e.g. with colorValue 1000 a computed 1200
        // becomes 1000 and -5 becomes 0.
        val progressPosition = progressState.value.coerceIn(
            minimumValue = 0L,
            maximumValue = colorValue
        )
        val dragInteraction = DragInteraction.Start()
        // The start interaction is kept in the shared Ref so that code holding the same Ref can
        // reach it.
        dragRef.element = dragInteraction
        // tryEmit does not suspend, and its Boolean result is ignored here.
        sourceState.tryEmit(dragInteraction)
        updateThumbInfo(stateHolder as RenritecTimebarViewModel, true, progressPosition)
    }
}
