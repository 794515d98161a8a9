/*
 * Sealed section descriptors; Persons and Series carry identifiers and get value equality, while
 * the three objects are single instances with no data.
 */
package gpm.tnt_premier.feature.analytics.impressions

sealed class GeneralSectionInfo {

    data class Persons(
        val contentId: String,
    ) : GeneralSectionInfo()

    data class Series(
        val contentId: String,
        val seasonType: String,
        val seasonNum: Int?,
        val contentType: String?,
    ) : GeneralSectionInfo()

    object Bookmarks : GeneralSectionInfo()

    object CollectionsAll : GeneralSectionInfo()

    object Downloads : GeneralSectionInfo() {

        /**
         * Item hierarchy nested in Downloads; its subclasses are not GeneralSectionInfo values
         * themselves.
         */
        sealed class DownloadsItem

        /**
         * A video item may lack contentType and channelId, leaving videoId as its only required
         * key.
         */
        data class VideoDownloadsItem(
            val videoId: String,
            val contentType: String?,
            val channelId: String?,
        ) : DownloadsItem()

        data class ContentDownloadsItem(
            val contentId: String,
            val contentType: String?,
        ) : DownloadsItem()
    }
}
