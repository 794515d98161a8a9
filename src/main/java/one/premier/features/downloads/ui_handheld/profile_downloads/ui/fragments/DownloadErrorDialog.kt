/*
 * Offers the follow-up action for one download that expired, failed to reload or hit a lost
 * connection. Type and video id are stored in the arguments and rebuilt by the base class on a
 * configuration change. The organism's two buttons both end in dismiss. Before that, they call a
 * DownloadErrorDialogListener on the parent fragment, chosen by the type, with the stored video
 * id.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.fragments

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import gpm.premier.component.presentationlayer.misc.isLandscape
import gpm.premier.component.presentationlayer.misc.isTablet
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.dialog.ProfileDownloadsAlertDialogOrganism
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.dialog.DownloadErrorDialogType
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.dialog.toAlertContent

class DownloadErrorDialog() : BaseDownloadsComposeTransformerDialog() {
    interface DownloadErrorDialogListener {
        fun deleteExpiredVideo(videoId: String)
        fun retryDownloadExpiredVideo(videoId: String)
        fun downloadAgainExpiredVideo(videoId: String)
    }

    companion object {
        const val TAG = "DownloadsErrorDialog"
        /**
         * Unlike the delete dialog, videoId is non-null here, so every instance made through this
         * factory carries an id.
         */
        fun newInstance(
            dialogType: DownloadErrorDialogType,
            videoId: String,
        ) = DownloadErrorDialog().apply {
            arguments = bundleOf(
                ARG_DIALOG_TYPE to dialogType,
                ARG_VIDEO_ID to videoId,
            )
        }
    }

    override val dialogFragmentTag: String
        get() = TAG

    /**
     * Read once per instance; without a type, onCreateContent returns and draws nothing.
     */
    private val dialogType by lazy {
        arguments?.getParcelable<DownloadErrorDialogType>(ARG_DIALOG_TYPE)
    }

    override fun onAttach(context: Context) {
        dismissDuplicateInstance()
        super.onAttach(context)
    }

    @Composable
    override fun onCreateContent() {
        val type = dialogType ?: return
        // isFullWidth is true only in bottom-sheet mode, which the base class limits to mobile
        // portrait.
        ProfileDownloadsAlertDialogOrganism(
            isTablet = requireContext().isTablet(),
            isFullWidth = isBottomSheetDialog(),
            isLandscape = requireContext().isLandscape(),
            content = type.toAlertContent(),
            onPositiveClick = {
                val videoId = arguments?.getString(ARG_VIDEO_ID) ?: ""
                val parent = parentFragment
                when (type) {
                    // Only the parent fragment is asked, never the activity. A missing video id is
                    // passed on as an empty string. An expired video, or the offline notice over
                    // it, asks to download it again; a failed reload is retried.
                    is DownloadErrorDialogType.VideoExpired,
                    is DownloadErrorDialogType.NoInternet -> if (parent is DownloadErrorDialogListener) parent.downloadAgainExpiredVideo(
                        videoId
                    )

                    // A parent that does not implement DownloadErrorDialogListener only dismisses.
                    is DownloadErrorDialogType.ReloadFailed -> if (parent is DownloadErrorDialogListener) parent.retryDownloadExpiredVideo(videoId)
                }
                dismiss()
            },
            // Only the expired dialog has a negative button: it deletes the video.
            onNegativeClick = {
                val parent = parentFragment
                if (type is DownloadErrorDialogType.VideoExpired && parent is DownloadErrorDialogListener) {
                    // The id is read from the arguments again at click time, with the same
                    // empty-string fallback as the positive action.
                    parent.deleteExpiredVideo(arguments?.getString(ARG_VIDEO_ID) ?: "")
                }
                dismiss()
            },
        )
    }

    /**
     * Shows a fresh DownloadErrorDialog under the same tag with the recreation bundle, so the
     * type, id and restart flags survive the rebuild.
     */
    override fun showRecreatedDialog(fragmentManager: FragmentManager, args: Bundle) {
        DownloadErrorDialog().also {
            it.arguments = args
            it.show(fragmentManager, TAG)
        }
    }
}
