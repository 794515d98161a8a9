/*
 * Marks every action that targets one gallery section, named by sectionInfo.
 */
package one.premier.features.showcases.core.presentationlayer.actions

import gpm.tnt_premier.objects.feed.GallerySectionInfo

sealed interface SectionAction : ShowcasesAction {
    val sectionInfo: GallerySectionInfo
}
