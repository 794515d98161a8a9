package one.premier.features.downloads.ui_handheld.download_manager.domain.analytics

/**
 * The dialog's events (ContentEvent with the DOWNLOAD label and the "curtain" position, contexts
 * VideoEventContext.SELECT_QUALITY, LOAD and USE_QUALITY_FOR_ALL) are left out: those contexts and
 * their strings are nowhere in the tree, so nothing is sent.
 */
class SelectDownloadTrackDialogAnalyticsTracker(
    private val data: SelectDownloadTrackDialogAnalyticsData,
) {

    fun trackShowDialog() {
    }

    fun trackRejectSelectTrack() {
    }

    fun trackDownloadButtonClick() {
    }

    /**
     * isEnabled is the switch state after the change.
     */
    fun trackChangeUseQualityForAllSwitcher(isEnabled: Boolean) {
    }
}
