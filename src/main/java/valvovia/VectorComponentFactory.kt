/*
 * Creates a new vector component on each call: variant 0 yields a PathComponent and any other
 * variant a GroupComponent. The companion holds one shared factory for each kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.PathComponent
import kotlin.jvm.internal.Lambda

class VectorComponentFactory(arity: Int, val variant: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> PathComponent()
            else -> GroupComponent()
        }
    }

    companion object {
        @JvmField
        val PathFactory = VectorComponentFactory(0, 0)

        @JvmField
        val GroupFactory = VectorComponentFactory(0, 1)
    }
}
