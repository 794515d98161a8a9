/*
 * Builds the state of a cardgroup row from gallery section info, copying its identifying fields
 * and choosing a background by device type. TV and tablet use the preview background and other
 * devices the 1000x1500 iconic picture. A section without pictures gets a null background.
 */
package one.premier.features.showcases.core.presentationlayer.sections.cardgroup

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState

/**
 * The title is wrapped in mutable state because CardgroupReducer replaces it after loading, for
 * example with an external collection name.
 */
@Stable
class CardgroupSectionState(
    gallerySectionInfo: GallerySectionInfo,
    isTv: Boolean = false,
    isTablet: Boolean = false,
) : RowSectionState<ResultsItemCardgroup>(
    title = mutableStateOf(gallerySectionInfo.title),
    type = gallerySectionInfo.type,
    resourceId = gallerySectionInfo.resourceId,
    contentType = gallerySectionInfo.contentType,
    objectName = gallerySectionInfo.objectName,
    logo = gallerySectionInfo.logoUrl,
    background = when {
        isTv || isTablet -> gallerySectionInfo.pictures?.previewBackground
        else -> gallerySectionInfo.pictures?.gIconicBackground1000x1500
    },
    position = gallerySectionInfo.namePosition,
    objectId = gallerySectionInfo.objectId,
    cardGroupOrderNumber = gallerySectionInfo.cardGroupOrderNumber
)
