/*
 * Caches the LazyGridSlots from the measure function. It calls measure again only when the
 * constraints or the density scale change, or when nothing is cached yet. Otherwise it returns the
 * stored result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package valvovia

import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

class LazyGridSlotsCache(
    private val measure: (Density, Constraints) -> LazyGridSlots
) : LazyGridSlotsProvider {
    /**
     * Only density.density is stored and compared, so other Density properties, such as fontScale,
     * do not cause a new measure.
     */
    private var lastDensity = 0f
    private var lastConstraints = Constraints()
    private var cachedSlots: LazyGridSlots? = null
    override fun invoke(density: Density, constraints: Constraints): LazyGridSlots {
        // The null check forces measure on the first call, even when the constraints equal the
        // initial Constraints() and the density is 0f.
        if (cachedSlots == null || lastConstraints != constraints || lastDensity != density.density) {
            lastConstraints = constraints
            lastDensity = density.density
            val result = measure(density, constraints)
            cachedSlots = result
            return result
        }
        return cachedSlots!!
    }
}
