@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import androidx.compose.material3.BaseDatePickerStateImpl
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.internal.CalendarDate
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.Locale
import kotlin.ranges.IntRange

/**
 * A mutable [DatePickerState] holding a single selected date and the current [DisplayMode].
 *
 * @param locale the locale used by the date picker
 * @param selectedDateMillis timestamp in _UTC_ milliseconds from the epoch that represents the
 *   initial selection set on the date picker. Provide a null value to indicate no selection
 * @param displayedMonthMillis timestamp in _UTC_ milliseconds from the epoch that represents the
 *   month to be displayed on the date picker's first open
 * @param yearRange a range of years that can be displayed in the date picker; a selection outside
 *   of it is dropped
 * @param initialDisplayMode an initial [DisplayMode] that controls the date picker UI
 * @param selectableDates a [SelectableDates] object to indicate specific dates as selectable
 */
internal class MutableDatePickerState(
    locale: Locale,
    selectedDateMillis: Long?,
    displayedMonthMillis: Long?,
    yearRange: IntRange,
    initialDisplayMode: DisplayMode,
    selectableDates: SelectableDates,
) : DatePickerState, BaseDatePickerStateImpl(
    displayedMonthMillis,
    yearRange,
    selectableDates,
    locale
) {

    /**
     * The initial selection is reduced to its canonical date. It becomes null when that year is
     * outside yearRange: 2050 is kept for 1900..2100 but dropped for 1900..2030.
     */
    private val selectedDate: MutableState<CalendarDate?> = mutableStateOf(
        selectedDateMillis
            ?.let { calendarModel.getCanonicalDate(it) }
            ?.takeIf { it.year in yearRange }
    )
    private val displayModeState: MutableState<DisplayMode> = mutableStateOf(initialDisplayMode)

    override var selectedDateMillis: Long?
        get() = selectedDate.value?.utcTimeMillis
        set(dateMillis) {
            // The setter applies the same rule, so reading back may give null or a value that
            // differs from the one set.
            selectedDate.value = dateMillis
                ?.let { calendarModel.getCanonicalDate(it) }
                ?.takeIf { myCalendarDate -> myCalendarDate.year in yearRange }
        }

    override var displayMode: DisplayMode
        get() = displayModeState.value
        set(displayMode) {
            // Before the mode changes, the displayed month moves to the selected date's month so
            // the new mode opens there. With no selection it stays unchanged.
            selectedDateMillis?.let { selectedDateMillis ->
                displayedMonthMillis = calendarModel.getMonth(selectedDateMillis).startUtcTimeMillis
            }
            this.displayModeState.value = displayMode
        }
}
