/*
 * Turns a click on a TV showcase element into one or two analytics events and sends them right
 * away. The single send function switches on the ShowcaseItem subtype. Most branches cast the
 * display section's sectionState to the state type for that item and build a
 * PolkaContentElementClick from the item's id plus the section's resourceId and objectName.
 * Positions arrive 0-based and are reported 1-based. Sport groups and championships send a second
 * ShowcaseSportItemClickEvent, the watch-all button sends a ClickCollectionPolkaEvent instead, and
 * any other subtype sends nothing; no state is kept between calls.
 */
package one.premier.features.showcases.core.presentationlayer.analytics

import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.catalog.ClickCollectionPolkaEvent
import gpm.tnt_premier.feature.analytics.events.content.PolkaContentElementClick
import gpm.tnt_premier.feature.analytics.events.showcases.ShowcaseItemClickEvent
import gpm.tnt_premier.feature.analytics.events.showcases.ShowcaseSportItemClickEvent
import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupSectionState
import one.premier.features.showcases.core.presentationlayer.sections.catchups.CatchUpsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.channel.ChannelSectionState
import one.premier.features.showcases.core.presentationlayer.sections.sportbroadcast.SportBroadcastSectionState
import one.premier.features.showcases.core.presentationlayer.sections.sportchampionships.SportChampionshipsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.sportgroups.SportGroupsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsSectionState

/**
 * A stateless object, so every call to send is independent and may be made from any caller that
 * holds the clicked item and its section.
 */
object ShowcaseOnClickTvAnalyticsEvent {

    /**
     * For the branches that cast, displaySection.sectionState must be the state class that matches
     * the item subtype; otherwise the as cast throws ClassCastException before any event is sent.
     * PolkaContentElementClick gets positions as strings and the other events get ints, so
     * itemIndex 0 and contentListIndex 2 are reported as "1" and "3" in one case and as 1 and 3 in
     * the other.
     */
    fun send(showcaseItem: ShowcaseItem<*>, itemIndex: Int, displaySection: DisplaySection, contentListIndex: Int) {
        // The is checks are tried in order and the first match wins. The else branch means a new
        // ShowcaseItem subtype compiles but is silently not tracked until a branch is added for
        // it.
        when (showcaseItem) {
            is ShowcaseItem.ShowcaseCardItem -> {
                // Card group: channelId is the id of objectApi, or an empty string when objectApi
                // or its id is null. contentType is the name of objectApi's type, or null. This
                // branch also forwards responseModelTag and the age restriction, which the channel
                // and sport branches do not send.
                showcaseItem.item.also { item ->
                    (displaySection.sectionState as CardgroupSectionState).also { cardgroupSection ->
                        PolkaContentElementClick(
                            isSearchRecommendation = false,
                            channelId = item.objectApi?.id ?: "",
                            contentInListPosition = (itemIndex + 1).toString(),
                            contentListId = cardgroupSection.resourceId,
                            contentListPosition = (contentListIndex + 1).toString(),
                            contentListName = cardgroupSection.objectName,
                            contentType = item.objectApi?.type?.name,
                            responseModelTag = item.responseModelTag,
                            contentAgeRestriction = item.objectApi?.ageRestriction,
                        ).also { it.send() }
                    }
                }
            }

            is ShowcaseItem.ShowcaseCollectionsItem -> {
                // No section state is read here. itemPosition comes from itemIndex and
                // contentListPosition from contentListIndex, both shifted to 1-based. A null
                // objectId is passed as an empty string instead of skipping the event. The
                // collection click has no list name or content type to send.
                showcaseItem.item.also { item ->
                    ShowcaseItemClickEvent(
                        label = EventLabel.COLLECTION,
                        itemId = (item.objectId ?: "").toString(),
                        itemPosition = itemIndex + 1,
                        contentListPosition = contentListIndex + 1,
                        contentListId = item.id,
                        contentListName = null,
                        contentType = null,
                        abVariant = item.responseModelTag,
                    ).also { event -> event.send() }
                }
            }

            is ShowcaseItem.ShowcaseChannelItem -> {
                // Channel: the id is read from the item itself and a null id becomes an empty
                // string. Unlike the card branches, contentType comes from the section state
                // rather than the item, and the event carries the fixed label "telekanal" and no
                // responseModelTag.
                showcaseItem.item.also { item ->
                    (displaySection.sectionState as ChannelSectionState).also { channelSection ->
                        PolkaContentElementClick(
                            isSearchRecommendation = false,
                            channelId = item.id ?: "",
                            contentInListPosition = (itemIndex + 1).toString(),
                            contentListId = channelSection.resourceId,
                            contentListPosition = (contentListIndex + 1).toString(),
                            contentListName = channelSection.objectName,
                            contentType = channelSection.contentType,
                            label = "telekanal"
                        ).also { event -> event.send() }
                    }
                }
            }

            is ShowcaseItem.ShowcaseViewProgressCardItem -> {
                // View-progress cards send the same fields as the card-group branch and differ
                // only in the section state they cast to, so a change to one payload usually needs
                // the same change in the other.
                showcaseItem.item.also { item ->
                    (displaySection.sectionState as ViewProgressCardsSectionState).also { section ->
                        PolkaContentElementClick(
                            isSearchRecommendation = false,
                            channelId = item.objectApi?.id ?: "",
                            contentInListPosition = (itemIndex + 1).toString(),
                            contentListId = section.resourceId,
                            contentListPosition = (contentListIndex + 1).toString(),
                            contentListName = section.objectName,
                            contentType = item.objectApi?.type?.name,
                            responseModelTag = item.responseModelTag,
                            contentAgeRestriction = item.objectApi?.ageRestriction,
                        ).also { event -> event.send() }
                    }
                }
            }

            is ShowcaseItem.ShowcaseSportBroadcastItem -> {
                // Sport broadcast: the id is turned into a string with toString, the content type
                // is always "live", and the label is taken from EventLabel.CONTENT.label rather
                // than written as a literal.
                showcaseItem.item.also { item ->
                    (displaySection.sectionState as SportBroadcastSectionState).also { section ->
                        PolkaContentElementClick(
                            isSearchRecommendation = false,
                            channelId = item.id.toString(),
                            contentInListPosition = (itemIndex + 1).toString(),
                            contentListId = section.resourceId,
                            contentListPosition = (contentListIndex + 1).toString(),
                            contentListName = section.objectName,
                            contentType = "live",
                            label = EventLabel.CONTENT.label
                        ).also { event -> event.send() }
                    }
                }
            }

            is ShowcaseItem.ShowcaseSportGroupsItem -> {
                // Sport groups send two events in a fixed order: first the generic list click with
                // content type "live" and no label, then the sport-specific click below. Both are
                // sent on every click, so the two events stay paired.
                showcaseItem.item.also { item ->
                    (displaySection.sectionState as SportGroupsSectionState).also { section ->
                        PolkaContentElementClick(
                            isSearchRecommendation = false,
                            channelId = item.id.toString(),
                            contentInListPosition = (itemIndex + 1).toString(),
                            contentListId = section.resourceId,
                            contentListPosition = (contentListIndex + 1).toString(),
                            contentListName = section.objectName,
                            contentType = "live"
                        ).also { event -> event.send() }
                        // The sport-specific event passes the item id as is, not as a string, uses
                        // the item's url as the event context, and carries the SPORT_GROUP label.
                        ShowcaseSportItemClickEvent(
                            eventLabel = EventLabel.SPORT_GROUP,
                            eventContext = item.url,
                            contentId = item.id,
                        ).also { event -> event.send() }
                    }
                }
            }

            is ShowcaseItem.ShowcaseSportChampionshipItem -> {
                // Championships repeat the sport-group pair of events. The only differences are
                // the section state type they cast to and the label on the second event.
                showcaseItem.item.also { item ->
                    (displaySection.sectionState as SportChampionshipsSectionState).also { section ->
                        PolkaContentElementClick(
                            isSearchRecommendation = false,
                            channelId = item.id.toString(),
                            contentInListPosition = (itemIndex + 1).toString(),
                            contentListId = section.resourceId,
                            contentListPosition = (contentListIndex + 1).toString(),
                            contentListName = section.objectName,
                            contentType = "live"
                        ).also { event -> event.send() }
                        // Same shape as the sport-group event but with the CHAMPIONSHIP label, so
                        // the two sport shelves can be told apart by label alone.
                        ShowcaseSportItemClickEvent(
                            eventLabel = EventLabel.CHAMPIONSHIP,
                            eventContext = item.url,
                            contentId = item.id,
                        ).also { event -> event.send() }
                    }
                }
            }

            is ShowcaseItem.ShowcaseCatchUpsItem -> {
                // objectType is "live". The content revenue (live now or a future stream) is left
                // out: its values are not in the tree.
                showcaseItem.item.also { item ->
                    (displaySection.sectionState as CatchUpsSectionState).also { section ->
                        PolkaContentElementClick(
                            isSearchRecommendation = false,
                            channelId = item.id.toString(),
                            contentInListPosition = (itemIndex + 1).toString(),
                            contentListId = section.resourceId,
                            contentListPosition = (contentListIndex + 1).toString(),
                            contentListName = section.objectName,
                            contentType = "live",
                        ).also { event -> event.send() }
                    }
                }
            }

            is ShowcaseItem.ShowcaseWatchAllButtonItem -> {
                // Only the shelf position is reported; itemIndex is ignored. The id comes from
                // sectionInfo, so this branch needs no cast on sectionState. The watch-all context
                // is left out: its value is not in the tree.
                ClickCollectionPolkaEvent(
                    listPosition = contentListIndex + 1,
                    listId = displaySection.sectionInfo.resourceId,
                ).also { event ->
                    event.send()
                }
            }

            else -> {
                /* nothing */
            }
        }
    }
}
