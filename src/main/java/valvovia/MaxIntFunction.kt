package valvovia

import kotlin.math.max

/**
 * Provides a reference to kotlin.math.max for Int values.
 */
internal class MaxIntFunction {

    companion object {
        /**
         * The declared type selects the Int overload; (3, 7) gives 7.
         */
        fun getMaxFunction(): (Int, Int) -> Int = ::max
    }
}
