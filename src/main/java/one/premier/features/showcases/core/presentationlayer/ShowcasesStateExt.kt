/*
 * Helpers over ShowcasesState that fetch the first section's primary item, pick a neighbouring
 * section's focus requester, and check whether the last focused showcase is the first displayed
 * section.
 */
package one.premier.features.showcases.core.presentationlayer

import androidx.compose.ui.focus.FocusRequester
import gpm.tnt_premier.objects.feed.GallerySectionInfo

internal fun ShowcasesState.findFirstShowcaseItem(): Any? =
    sections.values
        .firstOrNull()
        ?.let { it as? HasPrimaryItem<*> }
        ?.primaryItem

/**
 * The section displayed just before wins, then the one after; an absent section gives index -1, so
 * getOrNull(-2) is null and the first section is used.
 */
internal fun ShowcasesState.getNextFocusRequester(section: GallerySectionInfo): FocusRequester? {
    val sectionDisplayIndex = displaySections.indexOfFirst { it.sectionInfo == section }
    val previousSectionDisplay = displaySections.getOrNull(sectionDisplayIndex - 1)
    return previousSectionDisplay?.sectionState?.sectionFocusRequester
        ?: displaySections.getOrNull(sectionDisplayIndex + 1)?.sectionState?.sectionFocusRequester
}

internal fun ShowcasesState.isFirstFocusedSection(): Boolean {
    val firstFocusedSection = displaySections.firstOrNull() ?: return false
    return firstFocusedSection.sectionInfo.cardGroupOrderNumber == lastFocusedShowcaseIndex.value
}
