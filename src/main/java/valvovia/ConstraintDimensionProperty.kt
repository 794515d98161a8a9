/*
 * Property delegate that copies each new value into the ConstrainScope's container object, keyed
 * by the property's name. The constructor used sets mode: a Dimension is written as a CL element,
 * and a Float is wrapped as Dp and written as a number.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.DimensionDescription
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ConstraintDimensionProperty private constructor(
    @JvmField val scope: ConstrainScope,
    @JvmField val mode: Int,
    initialValue: Any?
) : ObservableProperty<Any?>(initialValue) {
    constructor(scope: ConstrainScope, value: Dimension) : this(scope, 0, value)

    constructor(scope: ConstrainScope, value: Float) : this(scope, 1, Dp(value))

    /**
     * ObservableProperty calls this only on later assignments, so this delegate never writes the
     * initial value.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        when {
            mode == 0 -> {
                val description = newValue as DimensionDescription
                scope.containerObject.put(property.name, description.asCLElement())
            }
            else -> {
                val value = (newValue as Dp).value
                // NaN is Dp.Unspecified; assigning it writes nothing and leaves any earlier number
                // in place.
                if (!value.isNaN()) {
                    scope.containerObject.putNumber(property.name, value)
                }
            }
        }
    }
}
