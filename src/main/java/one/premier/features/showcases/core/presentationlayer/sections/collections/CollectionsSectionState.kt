/*
 * Builds the state of one collections row from a GallerySectionInfo, copying its fields into
 * RowSectionState. Only the title goes into mutableStateOf, so it alone can change and be observed
 * later.
 */
package one.premier.features.showcases.core.presentationlayer.sections.collections

import androidx.compose.runtime.mutableStateOf

import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState

/**
 * The item type is ResultsItemCardgroup, the type of the cards that CollectionsController builds.
 */
class CollectionsSectionState(gallerySectionInfo: GallerySectionInfo) :
    RowSectionState<ResultsItemCardgroup>(
        title = mutableStateOf(gallerySectionInfo.title),
        type = gallerySectionInfo.type,
        resourceId = gallerySectionInfo.resourceId,
        contentType = gallerySectionInfo.contentType,
        objectName = gallerySectionInfo.objectName,
        objectId = gallerySectionInfo.objectId,
        cardGroupOrderNumber = gallerySectionInfo.cardGroupOrderNumber,
    )
