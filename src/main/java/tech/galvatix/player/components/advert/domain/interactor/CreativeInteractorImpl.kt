/*
 * Picks an MP4 URL for a view width from the first creative of the first ad's inline part. Media
 * files are kept only if their type is video/mp4, then sorted by width in ascending order. The
 * result is null when no such file exists, and the height argument is not used.
 */
package tech.galvatix.player.components.advert.domain.interactor

import tech.galvatix.player.components.advert.domain.model.Vast

/**
 * Implementation of interactor and filtration Vast ad objects.
 */
internal class CreativeInteractorImpl() : CreativeInteractor {

    companion
    object {
        private const val MIME_TYPE = "video/mp4"
    }

    private var widthVideo = 0

    override fun getAdvertCreativeUrl(vast: Vast, width: Int, height: Int): String? {
        widthVideo = width
        // first() throws if vast.ads is empty. A null inLine or null creatives yields a null
        // result.
        val creativeList = vast.ads
            .first()
            .inLine
            ?.creatives
        val mediaFilesSortedByWidth = creativeList?.first()
            ?.linear
            ?.mediaFiles
            ?.filter { it.type == MIME_TYPE }
            ?.sortedBy { it.width }
        return if (!mediaFilesSortedByWidth.isNullOrEmpty()) {
            // first file wider than the view, otherwise the widest one
            val filteredMediaFiles =
                mediaFilesSortedByWidth.firstOrNull { widthVideo < it.width }
                ?: mediaFilesSortedByWidth.last()
            filteredMediaFiles.url
        } else {
            null
        }
    }
}
