package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Implements the model containing creative.
 *
 * @property id id of creative.
 * @property sequence identify the order in which the ad should be displayed.
 * @property adID identifier of creative.
 * @property apiFramework API framework for creative.
 * @property linear linear instance with options.
 */
@Suppress("CanBeParameter")
internal class Creative(
    val id: String?,
    val sequence: Int?,
    val adID: String?,
    val apiFramework: String?,
    val linear: Linear,
) {

    /**
     * Returns media file converted into UI model according to the best width of ad.
     *
     * @param widthVideo optimal video width.
     *
     * @return uiMediaFile instance that contains all info of UI.
     */
    fun getUiMediaFile(widthVideo: Int, timeout: Double): tech.galvatix.player.internal.feature.ads.core.presentation.model.UiMediaFile? {
        // No supported media file means no UI model, and null is returned.
        val mediaFile = getMediaFile(widthVideo) ?: return null
        // The timeout is scaled by 1000 and truncated, so 2.5 gives 2500. VPAID is detected only
        // by an exact, case-sensitive match.
        return tech.galvatix.player.internal.feature.ads.core.presentation.model.UiMediaFile(
            duration = linear.duration,
            url = mediaFile.url,
            timeout = (timeout * 1000).toInt(),
            adParameters = linear.adParameters,
            isVpaid = mediaFile.apiFramework == "VPAID"
        )
    }

    /**
     * Returns best media file from the list dependent on the passed width.
     *
     * @param widthVideo optimal video width.
     *
     * @return best media file.
     */
    fun getMediaFile(widthVideo: Int): MediaFile? {
        val rawMediaFiles = linear.mediaFiles
        // Unsupported files are dropped first, so if none remain the result is null.
        val mediaFiles = rawMediaFiles.filter { it.isSupported() }

        val mediaFilesSorted = mediaFiles.sortedBy { it.width }

        // Picks the narrowest file strictly wider than the requested width, else the widest. With
        // widths 640, 1280 and 1920, a request of 1280 gives 1920, and 2000 also gives 1920.
        return mediaFilesSorted.firstOrNull { widthVideo < it.width } ?: mediaFilesSorted.lastOrNull()
    }

    fun getUiTrackingEvents(): List<tech.galvatix.player.internal.feature.ads.core.presentation.model.UiTrackingEvent>? {
        // Returns null, not an empty list, when the linear has no tracking events.
        return linear.trackingEvents?.map { tech.galvatix.player.internal.feature.ads.core.presentation.model.UiTrackingEvent(it.event, it.url) }
    }
}
