/*
 * Builds the state of a catch-ups row from gallery section info, copying its identifying fields
 * and choosing a background by device type.
 */
package one.premier.features.showcases.core.presentationlayer.sections.catchups

import androidx.compose.runtime.mutableStateOf

import gpm.tnt_premier.objects.CatchUpsItem
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState

/**
 * The title starts as the section title, and CatchUpsReducer has no branch of its own that changes
 * it.
 */
class CatchUpsSectionState(
    gallerySectionInfo: GallerySectionInfo,
    isTv: Boolean = false,
    isTablet: Boolean = false,
) : RowSectionState<CatchUpsItem>(
    title = mutableStateOf(gallerySectionInfo.title),
    type = gallerySectionInfo.type,
    resourceId = gallerySectionInfo.resourceId,
    contentType = gallerySectionInfo.contentType,
    objectName = gallerySectionInfo.objectName,
    logo = gallerySectionInfo.logoUrl,
    background =
        when {
            /**
             * TV and tablet use the preview background and other devices the 1000x1500 iconic
             * picture. Null pictures give a null background.
             */
            isTv || isTablet -> gallerySectionInfo.pictures?.previewBackground
            else -> gallerySectionInfo.pictures?.gIconicBackground1000x1500
        },
    position = gallerySectionInfo.namePosition,
    objectId = gallerySectionInfo.objectId,
    cardGroupOrderNumber = gallerySectionInfo.cardGroupOrderNumber,
)
