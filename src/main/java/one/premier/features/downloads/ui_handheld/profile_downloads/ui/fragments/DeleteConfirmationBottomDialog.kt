/*
 * Asks the user to confirm deleting all, selected or one downloaded video. The delete type and
 * optional video id live in the arguments, so the bundle built by the base class rebuilds the same
 * dialog after a configuration change. A positive click finds a DeleteConfirmationListener, parent
 * fragment first and then activity, calls the method for the type, and dismisses. A negative click
 * only dismisses.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import gpm.premier.component.presentationlayer.misc.isLandscape
import gpm.premier.component.presentationlayer.misc.isTablet
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.dialog.ProfileDownloadsAlertDialogOrganism
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.dialog.DownloadConfirmDeleteDialogType
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.dialog.toAlertContent

class DeleteConfirmationBottomDialog() : BaseDownloadsComposeTransformerDialog() {
    interface DeleteConfirmationListener {
        fun confirmDeleteAllVideos()
        fun confirmDeleteSelectedVideos()
        fun confirmDelete(videoId: String)
    }

    companion object {
        const val TAG = "DeleteConfirmationBottomDialogFragment"

        /**
         * videoId may be null; it is read only for DeleteSingleItem.
         */
        @JvmStatic
        fun newInstance(dialogType: DownloadConfirmDeleteDialogType, videoId: String?) = DeleteConfirmationBottomDialog().apply {
            arguments = bundleOf(
                ARG_DIALOG_TYPE to dialogType,
                ARG_VIDEO_ID to videoId,
            )
        }
    }

    override val dialogFragmentTag: String
        get() = TAG

    /**
     * Read once per instance. It is null when the arguments or the parcel are missing, in which
     * case onCreateContent draws nothing.
     */
    private val dialogType by lazy {
        arguments?.getParcelable<DownloadConfirmDeleteDialogType>(ARG_DIALOG_TYPE)
    }

    override fun onAttach(context: Context) {
        dismissDuplicateInstance()
        super.onAttach(context)
    }

    /**
     * Cancelling, by back or by the outside tap the base class enables, also dismisses the
     * fragment.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    @Composable
    override fun onCreateContent() {
        val type = dialogType ?: return
        // isFullWidth follows bottom-sheet mode, so the sheet spans the width only on a mobile
        // portrait screen.
        ProfileDownloadsAlertDialogOrganism(
            isTablet = requireContext().isTablet(),
            isFullWidth = isBottomSheetDialog(),
            isLandscape = requireContext().isLandscape(),
            content = type.toAlertContent(),
            onPositiveClick = {
                val activity = requireActivity()
                val fragment: Fragment? = parentFragment
                val listener: DeleteConfirmationListener? = if (fragment is DeleteConfirmationListener) fragment
                else if (activity is DeleteConfirmationListener) activity
                else null
                when (type) {
                    is DownloadConfirmDeleteDialogType.DeleteAllItems -> listener?.confirmDeleteAllVideos()
                    is DownloadConfirmDeleteDialogType.DeleteSelectedItems -> listener?.confirmDeleteSelectedVideos()
                    is DownloadConfirmDeleteDialogType.DeleteSingleItem -> {
                        // With no video id nothing is deleted, though the dialog still dismisses.
                        val videoId: String? = arguments?.getString(ARG_VIDEO_ID)
                        if (null != videoId) listener?.confirmDelete(videoId)
                    }

                    else -> {}
                }
                dismiss()
            },
            onNegativeClick = this::dismiss,
        )
    }

    /**
     * Same class, tag and recreation bundle, so the type and video id carry over together with the
     * restart and expanded flags.
     */
    override fun showRecreatedDialog(fragmentManager: FragmentManager, args: Bundle) {
        DeleteConfirmationBottomDialog().also {
            it.arguments = args
            it.show(fragmentManager, TAG)
        }
    }
}
