/*
 * Acts as a one-argument callback whose work depends on kind: kind 0 fills backdrop anchors, kind
 * 1 fills bottom-sheet anchors from a SheetState, and any other kind places a Placeable at a
 * clamped x. The offsets and content are fixed at construction, and invoke casts both content and
 * its argument to the types its branch expects, so a mismatched pair fails the cast.
 */
package valvovia

import androidx.compose.material.BackdropValue
import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.roundToInt

class AnchorsConfigurator(
    private val minOffset: Float,
    private val midOffset: Float,
    private val maxOffset: Float,
    private val kind: Int,
    private val content: Any?)
    : Function1<Any, Unit>
{
    /**
     * Fixes kind to 1 and stores the SheetState as content, so invoke always takes the
     * sheet-anchor branch.
     */
    constructor(
        state: SheetState,
        offsetLeft: Float,
        offsetCenter: Float,
        offsetRight: Float
    ) : this(offsetLeft, offsetCenter, offsetRight, 1, state)

    override fun invoke(obj: Any): Unit {
        when(kind) {
            0 -> {
                val snapToCenter = content as Ref.FloatRef
                val background = obj as DraggableAnchorsConfig<BackdropValue>
                // Zero or equal min and mid offsets give only Concealed at maxOffset; otherwise
                // Concealed sits at midOffset and Revealed at the FloatRef's value read at call
                // time.
                if (this@AnchorsConfigurator.minOffset == 0.0f || this@AnchorsConfigurator.minOffset == this@AnchorsConfigurator.midOffset) {
                    background.at(BackdropValue.Concealed, this@AnchorsConfigurator.maxOffset)
                } else {
                    background.at(BackdropValue.Concealed, this@AnchorsConfigurator.midOffset)
                    background.at(BackdropValue.Revealed, snapToCenter.element)
                }


            }
            1 -> {
                val state = content as SheetState
                val anchors = obj as androidx.compose.material3.internal.DraggableAnchorsConfig<SheetValue>
                if (!state.skipPartiallyExpanded) {
                    // PartiallyExpanded sits midOffset above minOffset, e.g. minOffset 1000 and
                    // midOffset 400 give 600.
                    anchors.at(
                        SheetValue.PartiallyExpanded,
                        minOffset - midOffset
                    )
                }
                // Expanded is floored at zero, so minOffset 1000 with maxOffset 1200 gives 0
                // rather than -200.
                if (maxOffset != midOffset) {
                    anchors.at(
                        SheetValue.Expanded,
                        max(
                            minOffset - maxOffset,
                            0f
                        )
                    )
                }
                if (!state.skipHiddenState) {
                    anchors.at(SheetValue.Hidden, minOffset)
                }
            }
            else -> {
                val placeable = content as Placeable
                val scope = obj as Placeable.PlacementScope
                with(scope) {
                    // Clamps minOffset into midOffset..maxOffset before rounding, e.g. 7.6 within
                    // 0..5 places at 5.
                    placeable.place(
                        x = minOffset.coerceIn(
                            midOffset,
                            maxOffset
                        )
                            .roundToInt(),
                        y = 0
                    )
                }
            }
        }
        return Unit
    }
}
