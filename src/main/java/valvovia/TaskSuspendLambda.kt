package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode

// A suspend task over one captured object; kind selects what is done with it.
class TaskSuspendLambda(
    private val kind: Int,
    private val target: Any?,
) {
    /**
     * target must match kind: Animatable for 0, a no-argument function for 1,
     * TextFieldCoreModifierNode for 2; otherwise ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any? =
        when (kind) {
            0 -> (target as Animatable<*, *>).endAnimation()
            1 -> (target as () -> Any?)()
            2 -> {
                (target as TextFieldCoreModifierNode).x.textToolbarShown = false
                Unit
            }
            else -> target
        }
}
