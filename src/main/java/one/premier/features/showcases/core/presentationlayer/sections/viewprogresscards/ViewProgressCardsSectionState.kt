/*
 * Builds a card-group row-section state from a GallerySectionInfo. It copies the type, resource,
 * content, object and order fields as they are, but wraps the title in a Compose mutable state so
 * the title can be changed and observed later.
 */
package one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState

@Stable
class ViewProgressCardsSectionState(
    gallerySectionInfo: GallerySectionInfo
) : RowSectionState<ResultsItemCardgroup>(
    title = mutableStateOf(value = gallerySectionInfo.title),
    type = gallerySectionInfo.type,
    resourceId = gallerySectionInfo.resourceId,
    contentType = gallerySectionInfo.contentType,
    objectName = gallerySectionInfo.objectName,
    objectId = gallerySectionInfo.objectId,
    cardGroupOrderNumber = gallerySectionInfo.cardGroupOrderNumber
)
