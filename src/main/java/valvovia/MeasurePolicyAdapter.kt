/*
 * Wraps a measure lambda as a lazy layout measure policy, passing the receiver scope as the first
 * argument. Equality and hash depend only on the wrapped function, so two adapters around the same
 * lambda compare equal.
 */
package valvovia

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.FunctionAdapter

class MeasurePolicyAdapter(
    val function: (LazyLayoutMeasureScope, Constraints) -> MeasureResult
) : LazyLayoutMeasurePolicy, FunctionAdapter {
    override fun LazyLayoutMeasureScope.measure(constraints: Constraints): MeasureResult =
        function(this, constraints)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) =
        other is LazyLayoutMeasurePolicy && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode() = functionDelegate.hashCode()
}
