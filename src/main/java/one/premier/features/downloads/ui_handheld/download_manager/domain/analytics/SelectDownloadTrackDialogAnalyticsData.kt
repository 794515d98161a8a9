package one.premier.features.downloads.ui_handheld.download_manager.domain.analytics

/**
 * Every field may be null. The tracker sends filmType as an empty string when null and sends
 * videoId as contentId.
 */
data class SelectDownloadTrackDialogAnalyticsData(
    /**
     * ID контента
     */
    val contentId: String?,

    /**
     * ID видео
     */
    val videoId: String?,

    /**
     * Тип фильма
     */
    val filmType: String?,
)
