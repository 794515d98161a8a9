/*
 * Builds the row-section state for a sport championships section from its gallery section info. It
 * copies the descriptive fields, keeps the title in Compose mutable state, and picks the
 * background picture by device form.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportchampionships

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

import gpm.tnt_premier.objects.SportChampionshipState
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState

@Stable
class SportChampionshipsSectionState(
    gallerySectionInfo: GallerySectionInfo,
    isTv: Boolean = false,
    isTablet: Boolean = false,
) : RowSectionState<SportChampionshipState>(
    title = mutableStateOf(gallerySectionInfo.title),
    type = gallerySectionInfo.type,
    resourceId = gallerySectionInfo.resourceId,
    contentType = gallerySectionInfo.contentType,
    objectName = gallerySectionInfo.objectName,
    logo = gallerySectionInfo.logoUrl,
    background = when {
        /**
         * TV and tablet use the preview background, and other devices use the 1000x1500 iconic
         * picture. A null pictures object gives a null background.
         */
        isTv || isTablet -> gallerySectionInfo.pictures?.previewBackground
        else -> gallerySectionInfo.pictures?.gIconicBackground1000x1500
    },
    position = gallerySectionInfo.namePosition,
    objectId = gallerySectionInfo.objectId,
    cardGroupOrderNumber = gallerySectionInfo.cardGroupOrderNumber,
)
