package one.premier.feature.showcases.ui.mobile.rows.tv_content

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import one.premier.feature.showcases.ui.mobile.LoadRowSectionEffect
import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupSectionState

@Composable
public fun ShowcasesTvContentSectionRow(
    sectionState: CardgroupSectionState,
    startPadding: Dp,
    endPadding: Dp,
    showDivider: Boolean,
    listener: RowSectionListener<ResultsItemCardgroup>,
) {
    // Runs before the state check, so loading is requested even when the state matches neither
    // branch and the row draws nothing.
    sectionState.LoadRowSectionEffect(listener = listener)
    // Any state other than Success or Pending leaves this row empty.
    when (sectionState.sectionItemsState.value) {
        is Success,
        is Pending,
            -> {
            val itemsOrNull = sectionState.sectionItemsState.value.getOrNull()
            // While loading, fall back to placeholder items
            val localItems = itemsOrNull ?: sectionState.pendingItems
            // Passed separately because the items alone don't show whether they are real or
            // placeholders.
            val isPending = sectionState.sectionItemsState.value is Pending
            // Clicks from this row are always reported as short clicks, keyed by the item's
            // proxyId.
            ShowcasesTvContentRow(
                sectionState = sectionState,
                items = localItems,
                startPadding = startPadding,
                endPadding = endPadding,
                isPending = isPending,
                showDivider = showDivider,
                listSaveScrollState = listener::onSaveScrollState,
                listener = { item, section ->
                    listener.onShowcaseClick(
                        proxyId = item.proxyId,
                        showcaseItem = item,
                        isAfterLongClick = false,
                    )
                },
            )
        }
        else -> {
        }
    }
}
