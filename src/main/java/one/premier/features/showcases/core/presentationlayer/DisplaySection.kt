/*
 * Pairs a section's feed metadata with its current UI state.
 */
package one.premier.features.showcases.core.presentationlayer

import gpm.tnt_premier.objects.feed.GallerySectionInfo

data class DisplaySection(
    val sectionInfo: GallerySectionInfo,
    val sectionState: SectionState
)
