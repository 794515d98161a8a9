/*
 * Actions for a section's scroll-up button, either a click or a focus change, each tied to its
 * section through sectionInfo.
 */
package one.premier.features.showcases.core.presentationlayer.actions

import gpm.tnt_premier.objects.feed.GallerySectionInfo

sealed interface ScrollUpButtonAction : SectionAction {
    data class OnScrollUpClicked(override val sectionInfo: GallerySectionInfo) : ScrollUpButtonAction
    data class UpdateButtonFocus(override val sectionInfo: GallerySectionInfo, val isFocused: Boolean) : ScrollUpButtonAction
}
