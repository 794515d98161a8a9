/*
 * Builds the state of one channel row from a GallerySectionInfo by copying its fields into
 * RowSectionState. Only the title is wrapped in mutableStateOf, so it can change and be observed
 * later.
 */
package one.premier.features.showcases.core.presentationlayer.sections.channel

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState

@Stable
class ChannelSectionState(gallerySectionInfo: GallerySectionInfo) :
    RowSectionState<Channel>(
        title = mutableStateOf(gallerySectionInfo.title),
        type = gallerySectionInfo.type,
        resourceId = gallerySectionInfo.resourceId,
        contentType = gallerySectionInfo.contentType,
        objectName = gallerySectionInfo.objectName,
        objectId = gallerySectionInfo.objectId,
        cardGroupOrderNumber = gallerySectionInfo.cardGroupOrderNumber,
    )
