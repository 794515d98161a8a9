/*
 * Renders the display sections of a ShowcasesController in three forms: a Column composable that
 * collects the controller state itself, and LazyListScope and LazyGridScope extensions that take
 * an already collected ShowcasesState. Every form passes each section to ShowcaseSection. It wraps
 * the callbacks so that the dots and long-tap callbacks also receive that section's SectionState.
 * For view-progress cards, a tap also sends an edit HideTitleEvent and a long tap sends its
 * long-tap variant. The tap event is sent before onClick runs, while the long-tap event is sent
 * after onLongClick returns.
 */
package one.premier.feature.showcases.ui.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.hidetitle.HideTitleEvent

import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.SectionState
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsSectionState

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope

/**
 * Non-lazy variant: every section is composed at once, and scrollState is passed unchanged to each
 * section.
 */
@Composable
fun showcasesOrganism(
    showcasesController: ShowcasesController,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    scrollState: State<Int> = mutableIntStateOf(-1),
    isIncreaseRowHorizontalOffset: Boolean,
    onClick: (ShowcaseItem<*>) -> Unit,
    onClickDots: (ShowcaseItem<*>, bounds: Rect, SectionState) -> Unit = { _, _, _ -> },
    onLongClick: (ShowcaseItem<*>, bounds: Rect, SectionState) -> Unit = { _, _, _ -> },
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Collected with lifecycle awareness, so updates are applied only while the lifecycle is
        // at least STARTED, and each new state recomposes the Column.
        val state by showcasesController.state().collectAsStateWithLifecycle()

        // The index is the section's position in displaySections and is passed to ShowcaseSection.
        state.displaySections.forEachIndexed { index, displaySection ->
            ShowcaseSection(
                displaySection,
                showcasesController,
                index,
                scrollState,
                verticalPadding,
                horizontalPadding,
                isIncreaseRowHorizontalOffset,
                { item, _ ->
                    sendEditEvent(item, displaySection.sectionState)
                    // The analytics event is sent before the caller's handler runs, and the bounds
                    // argument is dropped for plain clicks.
                    onClick(item)
                },
                { item, rect ->
                    onClickDots(item, rect, displaySection.sectionState)
                },
                { item, rect ->
                    onLongClick(item, rect, displaySection.sectionState)
                    // Here the caller's handler runs first and the analytics event follows.
                    sendEditLongTapEvent(item, displaySection.sectionState)
                }
            )
        }
    }
}

/**
 * Lazy list variant: it emits one item per section and passes no scroll state.
 */
internal fun LazyListScope.showcasesOrganism(
    showcasesController: ShowcasesController,
    showcasesState: ShowcasesState,
    horizontalPadding: Dp,
    verticalPadding: Dp = 20.dp,
    isIncreaseRowHorizontalOffset: Boolean = true,
    onClick: (ShowcaseItem<*>) -> Unit,
    onClickDots: (ShowcaseItem<*>, bounds: Rect, SectionState) -> Unit = { _, _, _ -> },
    onLongClick: (ShowcaseItem<*>, bounds: Rect, SectionState) -> Unit = { _, _, _ -> }
) {
    // The key and contentType lambdas index into this same captured list, so they stay consistent
    // with count.
    val displaySections = showcasesState.displaySections
    // Each section's uuid serves as both its key and its content type, so an item keeps its state
    // when sections move, and items are reused only for the same section.
    items(
        count = displaySections.size,
        key = { displaySections[it].sectionInfo.uuid },
        contentType = { displaySections[it].sectionInfo.uuid }
    ) { index ->
        displaySections[index].ShowcaseItem(
            controller = showcasesController,
            index = index,
            verticalPadding = verticalPadding,
            horizontalPadding = horizontalPadding,
            isIncreaseRowHorizontalOffset = isIncreaseRowHorizontalOffset,
            onClick = onClick,
            onClickDots = onClickDots,
            onLongClick = onLongClick,
        )
    }
}

/**
 * Grid variant: isIncreaseRowHorizontalOffset is not exposed, so ShowcaseItem's default of true
 * applies.
 */
internal fun LazyGridScope.showcasesOrganism(
    showcasesController: ShowcasesController,
    showcasesState: ShowcasesState,
    horizontalPadding: Dp,
    verticalPadding: Dp = 20.dp,
    bottomContentPadding: Dp = 0.dp,
    onClick: (ShowcaseItem<*>) -> Unit,
    onClickDots: (ShowcaseItem<*>, bounds: Rect, SectionState) -> Unit = { _, _, _ -> },
    onLongClick: (ShowcaseItem<*>, bounds: Rect, SectionState) -> Unit = { _, _, _ -> }
) {
    // maxLineSpan makes each section fill a whole grid row, whatever the column count.
    items(
        count = showcasesState.displaySections.size,
        key = { showcasesState.displaySections[it].sectionInfo.uuid },
        span = { GridItemSpan(currentLineSpan = maxLineSpan) },
        contentType = { showcasesState.displaySections[it].sectionInfo.uuid },
    ) { index ->
        showcasesState.displaySections[index].ShowcaseItem(
            controller = showcasesController,
            index = index,
            verticalPadding = verticalPadding,
            horizontalPadding = horizontalPadding,
            onClick = onClick,
            onClickDots = onClickDots,
            onLongClick = onLongClick,
        )
    }
    // The trailing spacer is added only when there are sections, so an empty state emits no items
    // at all.
    if (showcasesState.displaySections.isNotEmpty()) {
        item(
            span = { GridItemSpan(currentLineSpan = maxLineSpan) }
        ) {
            // Bottom padding is implemented as a full-width spacer item, because the grid gets no
            // separate content padding from this function.
            Spacer(modifier = Modifier.height(bottomContentPadding))
        }
    }
}

/**
 * One display section as a lazy item: the same callbacks and edit analytics as the Column variant.
 */
@Composable
private fun DisplaySection.ShowcaseItem(
    controller: ShowcasesController,
    index: Int,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    isIncreaseRowHorizontalOffset: Boolean = true,
    onClick: (ShowcaseItem<*>) -> Unit,
    onClickDots: (ShowcaseItem<*>, bounds: Rect, SectionState) -> Unit,
    onLongClick: (ShowcaseItem<*>, bounds: Rect, SectionState) -> Unit,
) = ShowcaseSection(
    item = this,
    showcasesController = controller,
    index = index,
    verticalPadding = verticalPadding,
    horizontalPadding = horizontalPadding,
    isIncreaseRowHorizontalOffset = isIncreaseRowHorizontalOffset,
    onClick = { item, _ ->
        sendEditEvent(item, sectionState)
        onClick(item)
    },
    onClickDots = { item, rect -> onClickDots(item, rect, sectionState) },
    onLongClick = { item, rect ->
        onLongClick(item, rect, sectionState)
        sendEditLongTapEvent(item, sectionState)
    },
)

/**
 * Sends the edit-tap analytics event, but only for view-progress card items. Other items are
 * ignored, and a card item with a null payload returns without sending.
 */
private fun sendEditEvent(
    item: ShowcaseItem<*>,
    section: SectionState?
) {
   if (item is ShowcaseItem.ShowcaseViewProgressCardItem) {
      val cardGroup = item.item ?: return
      // Precondition: for card items the section must be a ViewProgressCardsSectionState, because
      // this non-null cast throws otherwise, including when section is null.
      val sectionState = section as ViewProgressCardsSectionState
      // The position is reported one-based, so an order number of 0 is sent as 1. The object id is
      // sent as a string, or null when it is absent.
      HideTitleEvent(
         EventLabel.REDAKTIROVAT,
         sectionState.cardGroupOrderNumber.inc(),
         sectionState.resourceId,
         sectionState.objectName,
         cardGroup.responseModelTag,
         cardGroup.objectId?.toString()
      ).send()
   }
}

/**
 * Same checks and payload as sendEditEvent, but with the long-tap label.
 */
private fun sendEditLongTapEvent(
    item: ShowcaseItem<*>,
    section: SectionState?
) {
   if (item is ShowcaseItem.ShowcaseViewProgressCardItem) {
      val cardGroup = item.item ?: return
      val sectionState = section as ViewProgressCardsSectionState
      HideTitleEvent(
            EventLabel.REDAKTIROVAT_LONGTAP,
            sectionState.cardGroupOrderNumber.inc(),
            sectionState.resourceId,
            sectionState.objectName,
            cardGroup.responseModelTag,
            cardGroup.objectId?.toString()
        ).send()
   }
}
