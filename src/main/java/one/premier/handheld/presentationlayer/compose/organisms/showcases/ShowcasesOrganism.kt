/*
 * Renders a showcase screen as a vertical run of section rows. Each DisplaySection is dispatched
 * by its type, and sometimes by style or objectId, to a row composable. Each row gets a listener
 * that sends load requests to the matching sub-controller of ShowcasesController and sends clicks
 * to the caller, followed by an analytics event. There are two entry points with the same
 * dispatch. The fragment version collects controller state itself and composes every section
 * eagerly in a Column. The LazyGridScope version takes a state snapshot and emits each section as
 * a full-width lazy grid item.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.showcases.ShowcaseItemClickEvent
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupSectionState
import one.premier.features.showcases.core.presentationlayer.sections.channel.ChannelSectionState
import one.premier.features.showcases.core.presentationlayer.sections.collections.CollectionsSectionState
import one.premier.features.showcases.presentationlayer.guestblock.GuestBlockSectionState
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionController
import one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsSectionState
import one.premier.handheld.presentationlayer.compose.organisms.showcases.cardgroup.ShowcasesCardGroupBigPortraitRow
import one.premier.handheld.presentationlayer.compose.organisms.showcases.cardgroup.ShowcasesCardGroupRow
import one.premier.handheld.presentationlayer.compose.organisms.showcases.cardgroup.ShowcasesTopCardsRow
import one.premier.handheld.presentationlayer.compose.organisms.showcases.channel.ShowcasesChannelRow
import one.premier.handheld.presentationlayer.compose.organisms.showcases.collections.ShowcaseCollectionsRow
import one.premier.handheld.presentationlayer.compose.organisms.showcases.guestblock.ShowcaseGuestBlock
import one.premier.handheld.presentationlayer.compose.organisms.showcases.tv_content.ShowcasesTvContentSectionRow
import one.premier.handheld.presentationlayer.compose.organisms.showcases.viewprogresscard.ShowcasesViewProgressCardsRow
import one.premier.ui.core.localcomposition.localDeviceScreenConfiguration
import one.premier.ui.core.localcomposition.rememberScreenConfiguration

/**
 * canLoadNextPages reaches every row as isVisible, and screenScrollPosition is shared by all rows
 * so they can react to the screen's scroll offset.
 */
@Composable
fun ContentDetailsFragment.showcasesOrganism(
    showcasesController: ShowcasesController,
    rowPadding: Dp,
    screenScrollPosition: State<Int>,
    canLoadNextPages: Boolean,
    onClick: (ShowcaseItem<*>) -> Unit,
) {
    // Rows below read the screen configuration through localDeviceScreenConfiguration, so it must
    // be provided here before any section is composed.
    CompositionLocalProvider(
        localDeviceScreenConfiguration provides rememberScreenConfiguration()
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // State is collected with lifecycle awareness, so a new displaySections list
            // recomposes this Column. Every section is composed at once, not lazily. The click
            // lambda is remembered on section, index and onClick, so rows get a stable instance
            // until one of these changes.
            showcasesController.state().collectAsStateWithLifecycle().value.displaySections.onEachIndexed { index, displaySection ->
                ShowcaseSection(
                    section = displaySection,
                    controller = showcasesController,
                    position = index,
                    rowPadding = rowPadding,
                    screenScrollPosition = screenScrollPosition,
                    isVisible = canLoadNextPages,
                    onItemClick = remember(displaySection, index, onClick) {
                        { item: ShowcaseItem<*>, itemIndex: Int ->
                            onClick(item)
                            // The caller's onClick runs before the analytics event. itemIndex is
                            // the item's zero-based position in its row and index is the section's
                            // zero-based position in the list.
                            sendShowcaseEvent(item, itemIndex, displaySection, index)
                        }
                    }
                )
            }
        }
    }
}

/**
 * The default values serve the grid entry point, which passes no scroll position or visibility:
 * the scroll position reads -1, isVisible is true and items are spaced 20 dp apart.
 */
@Composable
private fun ShowcaseSection(
    section: DisplaySection,
    controller: ShowcasesController,
    position: Int,
    screenScrollPosition: State<Int> = mutableIntStateOf(-1),
    itemSpacing: Dp = 20.dp,
    rowPadding : Dp = 16.dp,
    isVisible: Boolean = true,
    onItemClick: (ShowcaseItem<*>, Int) -> Unit,
) {
    // Each branch casts sectionState to the state class its row expects. A section whose state
    // does not match its type throws ClassCastException. Types with no branch, including the else
    // branch, render nothing.
    when (section.sectionInfo.type) {
        // Only the exact style "big_portrait" selects the big portrait row. Any other style,
        // including null, uses the standard card group row.
        ItemType.CARDGROUP -> if (section.sectionInfo.style == "big_portrait") {
            ShowcasesCardGroupBigPortraitRow(
                state = section.sectionState as CardgroupSectionState,
                position = position,
                listener = createRowSectionListener(controller.cardgroupController, section.sectionInfo, onItemClick),
                screenScrollPosition = screenScrollPosition,
                itemSpacing = itemSpacing,
                rowPadding = rowPadding,
                isVisible = isVisible,
            )
        } else {
            ShowcasesCardGroupRow(
                state = section.sectionState as CardgroupSectionState,
                position = position,
                listener = createRowSectionListener(controller.cardgroupController, section.sectionInfo, onItemClick),
                screenScrollPosition = screenScrollPosition,
                itemSpacing = itemSpacing,
                rowPadding = rowPadding,
                isVisible = isVisible,
            )
        }
        // Both TV content types share one row, which receives neither position nor scroll
        // position.
        ItemType.TV_CONTENT_CARDGROUP,
        ItemType.TV_CONTENT_CARDFEEDSOURCE -> {
            ShowcasesTvContentSectionRow(
                state = section.sectionState as CardgroupSectionState,
                rowPadding = rowPadding,
                itemSpacing = itemSpacing,
                isVisible = isVisible,
                listener = createRowSectionListener(controller.cardgroupController, section.sectionInfo, onItemClick),
            )
        }
        // Feed-source sections are told apart by objectId. "subscription_cards" renders nothing,
        // and any other id, or null, falls back to the standard card group row.
        ItemType.CARDFEEDSOURCE -> when(section.sectionInfo.objectId) {
            "top_cards" -> ShowcasesTopCardsRow(
                state = section.sectionState as CardgroupSectionState,
                position = position,
                listener = createRowSectionListener(controller.cardgroupController, section.sectionInfo, onItemClick),
                screenScrollPosition = screenScrollPosition,
                itemSpacing = itemSpacing,
                rowPadding = rowPadding,
                isVisible = isVisible,
            )
            "view_progress_cards" -> {
                // This is the only row that loads through viewProgressCardsController; the other
                // card rows all load through cardgroupController.
                ShowcasesViewProgressCardsRow(
                    state = section.sectionState as ViewProgressCardsSectionState,
                    position = position,
                    listener = createRowSectionListener(controller.viewProgressCardsController, section.sectionInfo, onItemClick),
                    screenScrollPosition = screenScrollPosition,
                    itemSpacing = itemSpacing,
                    rowPadding = rowPadding,
                    isVisible = isVisible,
                )
            }
            "subscription_cards" -> {}
            else -> ShowcasesCardGroupRow(
                state = section.sectionState as CardgroupSectionState,
                position = position,
                listener = createRowSectionListener(controller.cardgroupController, section.sectionInfo, onItemClick),
                screenScrollPosition = screenScrollPosition,
                itemSpacing = itemSpacing,
                rowPadding = rowPadding,
                isVisible = isVisible,
            )
        }
        // Collections load through collectionsController with the section's own
        // GallerySectionInfo.
        ItemType.COLLECTIONS -> ShowcaseCollectionsRow(
            state = section.sectionState as CollectionsSectionState,
            position = position,
            listener = createRowSectionListener(controller.collectionsController, section.sectionInfo, onItemClick),
            screenScrollPosition = screenScrollPosition,
            itemSpacing = itemSpacing,
            rowPadding = rowPadding,
            isVisible = isVisible,
        )
        // Channel rows load through channelController.
        ItemType.CHANNEL_GROUP -> ShowcasesChannelRow(
            state = section.sectionState as ChannelSectionState,
            position = position,
            listener = createRowSectionListener(controller.channelController, section.sectionInfo, onItemClick),
            screenScrollPosition = screenScrollPosition,
            itemSpacing = itemSpacing,
            rowPadding = rowPadding,
            isVisible = isVisible,
        )
        // Communication banners are not drawn by this organism.
        ItemType.BANNER_COMMUNICATION -> {}
        // The guest block takes no row listener. It gets the click callback directly and an action
        // handler from guestBlockActionHandler, remembered per controller and section so the
        // handler is rebuilt only when either changes.
        ItemType.GUEST_BLOCK -> ShowcaseGuestBlock(
            state = section.sectionState as GuestBlockSectionState,
            position = position,
            onAction = remember(controller, section) { guestBlockActionHandler(controller, section) },
            onItemClick = onItemClick
        )
        else -> {}
    }
}

/**
 * Adapts a RowSectionController to the RowSectionListener a row expects, with T inferred from that
 * row's parameter type. A new listener object is built on each call, so each recomposition of
 * ShowcaseSection produces a new listener.
 */
private fun <T> createRowSectionListener(
    controller: RowSectionController,
    sectionInfo: GallerySectionInfo,
    onItemClick: (ShowcaseItem<*>, Int) -> Unit,
): RowSectionListener<T> = object : RowSectionListener<T> {
    override fun loadSection() {
        // sectionInfo is captured when the listener is built, so a row can ask for its data
        // without knowing which section it belongs to.
        controller.loadSection(sectionInfo)
    }

    override fun onClick(item: ShowcaseItem<T>, itemIndex: Int) {
        // The typed ShowcaseItem<T> is widened to ShowcaseItem<*> so that one click callback
        // serves rows of every item type.
        onItemClick(item, itemIndex)
    }
}

// Reports a click on a showcase item to analytics; item and section positions are sent 1-based.
private fun sendShowcaseEvent(item: ShowcaseItem<*>, itemIndex: Int, section: DisplaySection, sectionIndex: Int) {
    // Only card, collections and channel items produce an event; any other item kind is ignored.
    // For example, the first item (itemIndex 0) in the third section (sectionIndex 2) is reported
    // as item 1 of section 3.
    when (item) {
        is ShowcaseItem.ShowcaseCardItem -> {
            // If the payload is not a ResultsItemCardgroup, the function returns without sending
            // anything. A null objectApi sends a null id and null type.
            val cardgroup = item.item as? ResultsItemCardgroup ?: return
            // Card items are assumed to come from a cardgroup section. If the state is not
            // CardgroupSectionState, the cast throws.
            val state = section.sectionState as CardgroupSectionState
            ShowcaseItemClickEvent(
                EventLabel.CONTENT,
                cardgroup.objectApi?.id,
                itemIndex + 1,
                sectionIndex + 1,
                state.resourceId,
                state.objectName,
                cardgroup.objectApi?.type?.name,
            ).send()
        }
        is ShowcaseItem.ShowcaseCollectionsItem -> {
            // Collection items carry the same payload class as card items but are reported with
            // the COLLECTION label and the collections section's state.
            val cardgroup = item.item as? ResultsItemCardgroup ?: return
            val state = section.sectionState as CollectionsSectionState
            ShowcaseItemClickEvent(
                EventLabel.COLLECTION,
                cardgroup.objectApi?.id,
                itemIndex + 1,
                sectionIndex + 1,
                state.resourceId,
                state.objectName,
                cardgroup.objectApi?.type?.name,
            ).send()
        }
        is ShowcaseItem.ShowcaseChannelItem -> {
            // Channel events take the id from the Channel itself and always report the type as
            // "live".
            val channel = item.item as? Channel ?: return
            val state = section.sectionState as ChannelSectionState
            ShowcaseItemClickEvent(
                EventLabel.CHANNEL,
                channel.id,
                itemIndex + 1,
                sectionIndex + 1,
                state.resourceId,
                state.objectName,
                "live",
            ).send()
        }
        else -> {}
    }
}

/**
 * The caller passes a ShowcasesState snapshot instead of this function collecting it, so it
 * updates only when the caller recomposes with new state. No scroll position or visibility is
 * passed, so ShowcaseSection's defaults apply.
 */
fun LazyGridScope.showcasesOrganism(
    showcasesController: ShowcasesController,
    showcasesState: ShowcasesState,
    rowPadding : Dp,
    onClick: (ShowcaseItem<*>) -> Unit,
) {
    // The key is objectId, or the sectionInfo hash when objectId is null. Keys must be unique
    // within the grid, which throws on duplicate keys. contentType lets sections of the same type
    // reuse each other's compositions, and maxLineSpan makes every section fill a whole grid line.
    itemsIndexed(
        items = showcasesState.displaySections,
        key = { _, showcaseSection ->
            showcaseSection.sectionInfo.objectId ?: showcaseSection.sectionInfo.hashCode()
        },
        span = { _, _ -> GridItemSpan(maxLineSpan) },
        contentType = { _, showcaseSection -> showcaseSection.sectionInfo.type }
    ) { index, displaySection ->
        ShowcaseSection(
            section = displaySection,
            controller = showcasesController,
            position = index,
            rowPadding = rowPadding,
            onItemClick = remember(displaySection, index, onClick) {
                { item: ShowcaseItem<*>, itemIndex: Int ->
                    onClick(item)
                    // index is the section's position in displaySections, not its position among
                    // all items of the enclosing grid.
                    sendShowcaseEvent(item, itemIndex, displaySection, index)
                }
            }
        )
    }
}
