package gpm.tnt_premier.featureDownloads.downloads.details.ui

object DownloadsSettingsItems {
    /**
     * Tag strings that identify the video quality and devices rows.
     */
    object Tags {
        const val VIDEO_QUALITY = "video_quality"
        const val DEVICES = "devices"
    }
}
