/*
 * Assigns the captured MotionMeasurer as the design-info provider of the semantics receiver it is
 * invoked on. It extends Lambda with arity 1 and implements the one-argument function type, so it
 * can be passed wherever a semantics block is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMotionApi::class)
class DesignInfoLambda(
    @JvmField val measurer: MotionMeasurer,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Both branches make the same assignment, so the value of kind does not change the result.
        when (kind) {
            0 -> receiver.designInfoProvider = measurer
            else -> receiver.designInfoProvider = measurer
        }
    }
}
