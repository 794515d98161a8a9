/*
 * Acts as one of two callbacks chosen by constructor: an underline drawer for a tab, or a handler
 * for pointer offsets on a player timebar. The public constructors pack their arguments into the
 * shared fields. mode records which branch invoke runs and which types the argument and fields are
 * cast back to.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.toSize
import one.premier.features.player.controls.timebar.calculateProgressAndNotifyVM
import one.premier.features.player.model.RenritecTimebarViewModel
import one.premier.ui_mobile.molecules.tab.TabTokens

class TabUnderlineLambda private constructor(
    val mode: Int,
    val value: Long,
    val lambda: Any,
    val lambda2: Any,
    val value2: Float,
) : (Any?) -> Unit {
    /**
     * Draw mode: value is the overlay color as packed bits, lambda is the tab width, lambda2 is
     * the animated underline width, and value2 is the underline's vertical offset.
     */
    constructor(
        overlayColor: Long,
        indicatorWidth: MutableFloatState,
        indicatorSize: Animatable<Float, AnimationVector1D>,
        indicatorOffset: Float,
    ) : this(0, overlayColor, indicatorWidth, indicatorSize, indicatorOffset)

    /**
     * Pointer mode: value holds hoverColor and value2 holds indicatorWidth, and both are passed on
     * as they stand.
     */
    constructor(
        pointerInputScope: PointerInputScope,
        indicatorWidth: Float,
        hoverColor: Long,
        renritecTimebarViewModel: RenritecTimebarViewModel,
    ) : this(1, hoverColor, pointerInputScope, renritecTimebarViewModel, indicatorWidth)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val indicatorWidth = lambda as MutableFloatState
                val indicatorSize = lambda2 as Animatable<Float, AnimationVector1D>
                with(arg as ContentDrawScope) {
                    drawContent()
                    // Centers the underline horizontally: a tab 120 wide with an underline 80 wide
                    // puts its left edge at 20.
                    val indicatorOffset = Offset(
                        x = (indicatorWidth.floatValue - indicatorSize.value) / 2,
                        y = value2
                    )
                    val underlineSize = Size(
                        width = indicatorSize.value,
                        height = TabTokens.UNDERLINE_HEIGHT.toPx()
                    )

                    val indicatorRadius = CornerRadius(50f, 50f)

                    // value.toULong() reinterprets the Long as the color's packed bits without
                    // changing them.
                    drawRoundRect(
                        color = Color(value.toULong()),
                        topLeft = indicatorOffset,
                        size = underlineSize,
                        cornerRadius = indicatorRadius
                    )
                }
            }

            else -> {
                val pointerInputScope = lambda as PointerInputScope
                val renritecTimebarViewModel = lambda2 as RenritecTimebarViewModel
                // The pointer region's size, as floats, goes with the offset to
                // calculateProgressAndNotifyVM, and the state update with resetShowArrow follows
                // that call.
                val size = pointerInputScope.size.toSize()
                calculateProgressAndNotifyVM(
                    size,
                    value2,
                    arg as Offset,
                    value,
                    renritecTimebarViewModel
                )
                renritecTimebarViewModel.updateTimebarStateInfo(TimebarStateInfo::resetShowArrow)
            }
        }
    }
}
