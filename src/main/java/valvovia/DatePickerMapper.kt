/*
 * Rebuilds date picker state from a saved list. Type 0 yields single-date state, and any other
 * type yields range state. Both read two ints as an inclusive year range and one int as the
 * display mode. The locale and selectable dates come from the constructor.
 */
package valvovia

import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SelectableDates
import java.util.Locale

class DatePickerMapper(
    private val selectableDates: SelectableDates,
    private val locale: Locale,
    private val type: Int,
) : (List<Any?>) -> Any {

    override fun invoke(list: List<Any?>): Any {
        when (type) {
            0 -> {
                // Layout for type 0: nullable Longs at indexes 0 and 1, year bounds at 2 and 3,
                // and the mode at 4. For example, 1900 and 2100 give the range 1900..2100.
                val i1 = list[2] as Int
                val i2 = list[3] as Int
                return MutableDatePickerState(
                    locale,
                    list[0] as Long?,
                    list[1] as Long?,
                    i1..i2,
                    DisplayMode(list.get(4) as Int),
                    selectableDates
                )
            }
            else -> {
                // The range layout shifts by one: nullable Longs at indexes 0 to 2, year bounds at
                // 3 and 4, and the mode at 5.
                val p4 = list[3] as Int
                val p5 = list[4] as Int
                return DateRangeTriple(
                    locale,
                    list[0] as Long?,
                    list[1] as Long?,
                    list[2] as Long?,
                    p4..p5,
                    DisplayMode(list[5] as Int),
                    selectableDates
                )
            }
        }
    }
}
