/*
 * Adapts a one-argument callback to a two-argument one, with index choosing how the argument is
 * turned into the two values; each branch returns Unit, and the cast throws if the argument is not
 * that branch's type.
 */
package valvovia

import androidx.compose.foundation.lazy.grid.LazyGridPrefetchResultScope

import gpm.tnt_premier.objects.FilmInitData

class ItemCallbackAdapter(
    val value: Int,
    val index: Int,
    val callback: Function2<Any?, Any?, Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        return when (index) {
            0 -> {
                val itemCount: Int = (argument as LazyGridPrefetchResultScope).lineItemCount
                // MIN_VALUE marks that no item has been seen yet; item sizes 120 and 180 leave
                // 180.
                var mainAxisSize: Int = Integer.MIN_VALUE

                // Ends up holding the largest item size in the line, if there is one.
                for (i in 0 until itemCount) {
                    mainAxisSize = maxOf(
                        argument.getMainAxisSize(itemIndexInLine = i),
                        mainAxisSize,
                    )
                }
                // A line with zero items keeps the marker, so the callback is skipped.
                if (mainAxisSize != Integer.MIN_VALUE) {
                    callback.invoke(value, mainAxisSize)
                }

                Unit
            }

            1 -> {
                val filmInitData = argument as FilmInitData
                callback.invoke(filmInitData, value)

                Unit
            }

            else -> {
                val filmInitData2 = argument as FilmInitData
                // This works like branch 1 but shifts the value, so a value of 3 is passed as 11.
                callback.invoke(filmInitData2, value + 8)

                Unit
            }
        }
    }
}
