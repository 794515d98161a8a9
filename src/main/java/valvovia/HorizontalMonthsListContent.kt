/*
 * Shows the date picker's months in a horizontally scrolling lazy row that snaps as it flings. It
 * combines a semantics modifier, a snap fling behavior driven by the caller's list state and a
 * remembered item builder that carries every month-rendering input, then hands all three to
 * LazyRow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.internal.CalendarDate
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/**
 * Lays out the months of the date picker in a horizontal [LazyRow] with snapping fling.
 */
@Composable
internal fun HorizontalMonthsListContent(
	listState: LazyListState,
	yearRange: IntRange,
	calendarModel: CalendarModel,
	displayedMonth: CalendarMonth,
	selectionCallback: (Long) -> Unit,
	selectedDate: CalendarDate?,
	selectedMillis: Long?,
	formatter: DatePickerFormatter,
	selectableDates: SelectableDates,
	colors: DatePickerColors,
) {
	// Remembered with no keys, so the same semantics lambda is reused across recompositions; the
	// cast gives semantics its receiver-lambda type.
	val modifier = Modifier.semantics(
		properties = remember { SemanticsPropertiesLambda(0) } as SemanticsPropertyReceiver.() -> Unit,
	)
	val flingBehavior = DatePickerDefaults.rememberSnapFlingBehavior(listState)
	// Keyed on every input the builder captures, so it is rebuilt only when one of them changes;
	// listState is not a key because LazyRow takes it directly.
	val builder = remember(
		yearRange,
		calendarModel,
		displayedMonth,
		selectionCallback,
		selectedDate,
		selectedMillis,
		formatter,
		selectableDates,
		colors,
	) {
		LazyRowItemsBuilder2(
			yearRange,
			calendarModel,
			displayedMonth,
			selectionCallback,
			selectedDate,
			selectedMillis,
			formatter,
			selectableDates,
			colors,
			0,
		)
	}
	LazyRow(
		modifier = modifier,
		state = listState,
		flingBehavior = flingBehavior,
		content = builder as LazyListScope.() -> Unit,
	)
}
