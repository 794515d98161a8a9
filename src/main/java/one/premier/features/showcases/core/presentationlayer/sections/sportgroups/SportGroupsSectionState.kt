/*
 * Builds the state for a sport-groups row straight from the section's gallery info. It copies the
 * title, type, ids, names, logo and positions into the row-section base and picks one background
 * picture by device type.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportgroups

import androidx.compose.runtime.mutableStateOf

import gpm.tnt_premier.objects.SportGroupsState
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState

/**
 * resourceId takes the gallery info's resourceId, and objectId takes its objectId.
 */
class SportGroupsSectionState(
    gallerySectionInfo: GallerySectionInfo,
    isTv: Boolean = false,
    isTablet: Boolean = false,
) : RowSectionState<SportGroupsState>(
    title = mutableStateOf(gallerySectionInfo.title),
    type = gallerySectionInfo.type,
    resourceId = gallerySectionInfo.resourceId,
    contentType = gallerySectionInfo.contentType,
    objectName = gallerySectionInfo.objectName,
    logo = gallerySectionInfo.logoUrl,
    background = if (!isTv && !isTablet) {
        /**
         * Phones, meaning neither TV nor tablet, use the 1000x1500 iconic background; it is null
         * when the info has no pictures.
         */
        gallerySectionInfo.pictures?.gIconicBackground1000x1500
    } else {
        // TV and tablet layouts use the preview background instead; it is also null without
        // pictures.
        gallerySectionInfo.pictures?.previewBackground
    },
    position = gallerySectionInfo.namePosition,
    objectId = gallerySectionInfo.objectId,
    cardGroupOrderNumber = gallerySectionInfo.cardGroupOrderNumber,
)
