/*
 * Builds a horizontal, scrollable row of weekday labels from a string array and renders each one
 * with ChannelTabProgramDayMolecule. Selection is by position: selectedIndex and todayIndex are
 * indices into week_days. A tap reports the tapped index through onSelectDay, and the caller feeds
 * it back as selectedIndex.
 */
package one.premier.handheld.presentationlayer.compose.molecules.channels.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource

import gpm.tnt_premier.R

@Composable
internal fun ChannelTabsProgramsMolecule(
    selectedIndex: Int,
    todayIndex: Int,
    onSelectDay: (Int) -> Unit,
) {
    val weekdayResources = stringArrayResource(R.array.week_days)
    val todayText = stringResource(R.string.tv_detail_day_this)
    val nextDayText = stringResource(R.string.tv_detail_day_next1)
    val horizontalPadding = dimensionResource(gpm.tnt_premier.uikit.R.dimen.tv_detail_days_horizontal_padding)
    val arrangement = dimensionResource(gpm.tnt_premier.uikit.R.dimen.tv_detail_days_horizontal_arrangement)
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(arrangement),
        contentPadding = PaddingValues(horizontal = horizontalPadding),
    ){
        // Today and tomorrow are shown with their own labels instead of the weekday name
        val days = weekdayResources.mapIndexed { index, resName ->
            when(index){
                // With todayIndex 2, item 2 shows the today label and item 3 shows the next-day
                // label. A todayIndex past the last item replaces nothing.
                todayIndex -> todayText
                todayIndex + 1 -> nextDayText
                else -> resName
            }
        }
        // Items are keyed by position, so a relabelled day keeps the same item identity.
        itemsIndexed(
            items = days,
            key = { index, _ -> index },
        ) { index, day ->
            ChannelTabProgramDayMolecule(
                day = day,
                selected = selectedIndex == index,
                onClick = { onSelectDay(index) },
            )
        }
    }
}
