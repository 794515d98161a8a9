/*
 * Builds a row section state from gallery section info by copying its fields. It wraps the title
 * in Compose mutable state so later title changes can be observed. It picks a background image
 * suited to the device.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportbroadcast

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import gpm.tnt_premier.objects.SportBroadcastState
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState

@Stable
class SportBroadcastSectionState(
    gallerySectionInfo: GallerySectionInfo,
    isTv: Boolean = false,
    isTablet: Boolean = false
) : RowSectionState<SportBroadcastState>(
    title = mutableStateOf(gallerySectionInfo.title),
    background = when {
        /**
         * TV and tablet layouts use the preview background, and other devices use the 1000x1500
         * iconic background. If pictures is null, the background is null.
         */
        isTv || isTablet -> gallerySectionInfo.pictures?.previewBackground
        else -> gallerySectionInfo.pictures?.let {
            it.gIconicBackground1000x1500
        }
    },
    cardGroupOrderNumber = gallerySectionInfo.cardGroupOrderNumber,
    position = gallerySectionInfo.namePosition,
    type = gallerySectionInfo.type,
    resourceId = gallerySectionInfo.resourceId,
    contentType = gallerySectionInfo.contentType,
    objectName = gallerySectionInfo.objectName,
    logo = gallerySectionInfo.logoUrl,
    objectId = gallerySectionInfo.objectId,
)
