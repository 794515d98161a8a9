/*
 * Turns a click on a showcase item into analytics events, choosing them by the item's runtime
 * kind. The single send method switches on the ShowcaseItem subtype. It casts the section's state
 * to the state type for that kind, which supplies the list id and name, then builds and sends the
 * event(s). Most branches send one ShowcaseItemClickEvent, while sport groups and championships
 * also send a sport-specific event. View-progress cards report only on the main screen, plain
 * banner items and unmatched kinds send nothing, and nothing is kept between calls.
 */
package one.premier.features.showcases.core.presentationlayer.analytics

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.catalog.ClickCollectionPolkaEvent
import gpm.tnt_premier.feature.analytics.events.content.ContentPositionEvent
import gpm.tnt_premier.feature.analytics.events.content.VideoEventContext
import gpm.tnt_premier.feature.analytics.events.content.banner.promo.BannerContentElementClick
import gpm.tnt_premier.feature.analytics.events.showcases.ShowcaseItemClickEvent
import gpm.tnt_premier.feature.analytics.events.showcases.ShowcaseSportItemClickEvent
import gpm.tnt_premier.objects.SportChampionshipState
import gpm.tnt_premier.objects.SportGroupsState
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.getFullContentType

import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupSectionState
import one.premier.features.showcases.core.presentationlayer.sections.channel.ChannelSectionState
import one.premier.features.showcases.core.presentationlayer.sections.collections.CollectionsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.sportbroadcast.SportBroadcastSectionState
import one.premier.features.showcases.core.presentationlayer.sections.sportchampionships.SportChampionshipsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.sportgroups.SportGroupsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsSectionState

/**
 * Has no fields, so each send call depends only on its arguments and needs no setup or ordering.
 */
internal object ShowcaseOnClickHandheldAnalyticsEvent {

    /**
     * Both indexes are taken as zero-based, since most branches add 1 before sending: the first
     * item of the third row (itemIndex 0, contentListIndex 2) is reported as itemPosition 1,
     * contentListPosition 3. The sport banner and view-progress branches pass itemIndex without
     * adding 1.
     */
    fun send(showcaseItem: ShowcaseItem<*>, itemIndex: Int, displaySection: DisplaySection, contentListIndex: Int) {
        // Branches are checked in order. ShowcaseBannerItem and any kind not listed fall into
        // empty branches, so such clicks produce no event.
        when (showcaseItem) {
            is ShowcaseItem.ShowcaseCardItem -> {
                // The cast assumes displaySection.sectionState matches the item kind. A mismatch
                // throws ClassCastException instead of skipping the event.
                val item = showcaseItem.item
                // When objectApi is null, itemId and contentType are both sent as null rather than
                // the event being skipped.
                val sectionState = displaySection.sectionState as CardgroupSectionState
                ShowcaseItemClickEvent(
                    label = EventLabel.CONTENT,
                    itemId = item.objectApi?.id,
                    itemPosition = itemIndex + 1,
                    contentListPosition = contentListIndex + 1,
                    contentListId = sectionState.resourceId,
                    contentListName = sectionState.objectName,
                    contentType = item.objectApi?.type?.name,
                ).send()
            }

            is ShowcaseItem.ShowcaseCollectionsItem -> {
                val item = showcaseItem.item
                // Same fields as the card branch, but read from a collections section state and
                // labelled COLLECTION.
                val sectionState = displaySection.sectionState as CollectionsSectionState
                ShowcaseItemClickEvent(
                    label = EventLabel.COLLECTION,
                    itemId = item.objectApi?.id,
                    itemPosition = itemIndex + 1,
                    contentListPosition = contentListIndex + 1,
                    contentListId = sectionState.resourceId,
                    contentListName = sectionState.objectName,
                    contentType = item.objectApi?.type?.name,
                ).send()
            }

            is ShowcaseItem.ShowcaseChannelItem -> {
                // The channel id comes straight from the item, and the content type is always the
                // literal "live".
                val sectionState = displaySection.sectionState as ChannelSectionState
                ShowcaseItemClickEvent(
                    label = EventLabel.CHANNEL,
                    itemId = showcaseItem.item.id,
                    itemPosition = itemIndex + 1,
                    contentListPosition = contentListIndex + 1,
                    contentListId = sectionState.resourceId,
                    contentListName = sectionState.objectName,
                    contentType = "live",
                ).send()
            }

            is ShowcaseItem.ShowcaseViewProgressCardItem -> {
                val item = showcaseItem.item
                // Outside the main page this branch neither casts nor sends, so a view-progress
                // card elsewhere cannot throw a ClassCastException here.
                if (displaySection.sectionInfo.pageObjectUrl == Screen.Main.path) {
                    // The list position comes from cardGroupOrderNumber in the section state, not
                    // from contentListIndex, so contentListIndex has no effect for these cards.
                    val sectionState = displaySection.sectionState as ViewProgressCardsSectionState
                    // contentId is the video id and channelId is the object id, so one card can
                    // report a different episode than its title. index is itemIndex, which the
                    // event sends one-based. ContentPositionEvent takes no age rating, so
                    // objectApi's ageRestriction is not sent.
                    ContentPositionEvent(
                        contentIdList = sectionState.resourceId,
                        contentListName = sectionState.objectName,
                        contentListPosition = sectionState.cardGroupOrderNumber,
                        index = itemIndex,
                        action = EventAction.ELEMENT_CLICK,
                        label = EventLabel.VIDEO,
                        context = VideoEventContext.SHELF,
                        channelId = item.objectId?.toString(),
                        contentId = item.video?.id,
                        contentType = getFullContentType(
                            item.objectApi?.type?.name,
                            item.video?.type?.name,
                        ),
                        responseModelTag = item.responseModelTag,
                    ).send()
                }
            }

            is ShowcaseItem.ShowcaseSportBroadcastItem -> {
                // A sport broadcast is reported like a card click, with its id turned into a
                // string and a fixed content type of "live".
                val sectionState = displaySection.sectionState as SportBroadcastSectionState
                ShowcaseItemClickEvent(
                    label = EventLabel.CONTENT,
                    itemId = showcaseItem.item.id.toString(),
                    itemPosition = itemIndex + 1,
                    contentListPosition = contentListIndex + 1,
                    contentListId = sectionState.resourceId,
                    contentListName = sectionState.objectName,
                    contentType = "live",
                ).send()
            }

            is ShowcaseItem.ShowcaseSportBannerItem -> {
                // This branch reads no section state, so it cannot fail on a cast, and it ignores
                // contentListIndex. The position is itemIndex as text without the +1, so the first
                // banner reports "0" where other branches would report 1.
                BannerContentElementClick(
                    channelId = showcaseItem.item.id.toString(),
                    contentInListPosition = itemIndex.toString(),
                    contentType = "live",
                ).send()
            }

            is ShowcaseItem.ShowcaseWatchAllButtonItem -> {
                // A watch-all button reports only which list it ends, with no item data. It
                // expects a card-group section and throws in any other kind of section.
                val sectionState = displaySection.sectionState as CardgroupSectionState
                ClickCollectionPolkaEvent(
                    listPosition = contentListIndex + 1,
                    listId = sectionState.resourceId,
                ).send()
            }

            is ShowcaseItem.ShowcaseSportGroupsItem -> {
                val item = showcaseItem.item
                val sectionState = displaySection.sectionState as SportGroupsSectionState
                // Two events are sent for one click, the generic click first. Here the id goes out
                // as a string.
                ShowcaseItemClickEvent(
                    label = EventLabel.CONTENT,
                    itemId = item.id.toString(),
                    itemPosition = itemIndex + 1,
                    contentListPosition = contentListIndex + 1,
                    contentListId = sectionState.resourceId,
                    contentListName = sectionState.objectName,
                    contentType = "live",
                ).send()
                // The second event carries the item's url as context and its id unconverted,
                // labelled SPORT_GROUP.
                ShowcaseSportItemClickEvent(
                    eventLabel = EventLabel.SPORT_GROUP,
                    eventContext = item.url,
                    contentId = item.id,
                ).send()
            }

            is ShowcaseItem.ShowcaseSportChampionshipItem -> {
                val item = showcaseItem.item
                val sectionState = displaySection.sectionState as SportChampionshipsSectionState
                // Mirrors the sport-groups branch with a championships section state: the generic
                // click is sent first, with the id as a string.
                ShowcaseItemClickEvent(
                    label = EventLabel.CONTENT,
                    itemId = item.id.toString(),
                    itemPosition = itemIndex + 1,
                    contentListPosition = contentListIndex + 1,
                    contentListId = sectionState.resourceId,
                    contentListName = sectionState.objectName,
                    contentType = "live",
                ).send()
                // The follow-up event is labelled CHAMPIONSHIP and otherwise matches the
                // sport-groups one, with url as context and the raw id.
                ShowcaseSportItemClickEvent(
                    eventLabel = EventLabel.CHAMPIONSHIP,
                    eventContext = item.url,
                    contentId = item.id,
                ).send()
            }

            is ShowcaseItem.ShowcaseBannerItem,
            -> {
                //no-op this event
            }

            else -> {}
        }
    }
}
