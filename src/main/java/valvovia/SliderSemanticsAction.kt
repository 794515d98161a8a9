/*
 * Applies slider semantics to a SemanticsPropertyReceiver. It marks the slider disabled when
 * anchors is false and sets a progress action, a SliderProgressSetter built from the same
 * constructor values. The two branches differ only in the kind they pass on: kind 0 gives the
 * setter kind 1, and any other kind gives 0.
 */
package valvovia

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress
import kotlin.ranges.ClosedFloatingPointRange

/** Sets the semantics of a slider; [kind] selects the slider implementation. */
class SliderSemanticsAction(
    @JvmField val anchors: Boolean,
    @JvmField val anchor: ClosedFloatingPointRange<Float>,
    @JvmField val fraction: Int,
    @JvmField val condition: Float,
    @JvmField val uuid: (Float) -> Unit,
    @JvmField val loanAmount: (() -> Unit)?,
    @JvmField val kind: Int,
) :
    (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        val receiver = p1 as SemanticsPropertyReceiver
        when (kind) {
            0 -> {
                // The disabled flag is added before the progress action; the progress action is
                // still set on a disabled slider.
                if (!anchors) {
                    receiver.disabled()
                }
                receiver.setProgress(
                    action = SliderProgressSetter(anchor, fraction, condition, uuid, loanAmount, 1),
                )
            }
            else -> {
                if (!anchors) {
                    receiver.disabled()
                }
                receiver.setProgress(
                    action = SliderProgressSetter(anchor, fraction, condition, uuid, loanAmount, 0),
                )
            }
        }
        // Always returns Unit, since this only changes the receiver.
        return Unit
    }
}
