/*
 * Lets a Kotlin lambda act as an OffsetProvider, with provide calling the lambda on every request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.FunctionAdapter

class OffsetProviderAdapter(
    val block: () -> Offset,
) : OffsetProvider, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = block

    /**
     * Two adapters are equal when they wrap equal functions, which matches hashCode, so two
     * wrappers around the same lambda count as one.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other is OffsetProvider && other is FunctionAdapter -> getFunctionDelegate() == other.getFunctionDelegate()
            else -> false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun provide(): Offset = block()
}
