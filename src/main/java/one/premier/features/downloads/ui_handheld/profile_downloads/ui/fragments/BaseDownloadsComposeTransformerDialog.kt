/*
 * Base for downloads dialogs that rebuild themselves after a configuration change instead of
 * keeping the old window. onConfigurationChanged takes a snapshot of the arguments from
 * buildRecreationArgs, dismisses this instance, and has the subclass show a fresh one through
 * showRecreatedDialog. That happens at once, or, if the fragment manager has already saved state,
 * when RecreateDialogLifecycleCallback sees the next resume. onStart then reads the restart and
 * expanded flags from that snapshot to set up the new window.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.ui.Alignment
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog
import gpm.premier.component.presentationlayer.misc.isLandscape
import gpm.premier.component.presentationlayer.misc.isMobile
import gpm.premier.component.presentationlayer.misc.isTablet
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.dialog.getAlignmentForProfileDownloadsDialog

abstract class BaseDownloadsComposeTransformerDialog : AbstractComposeTransformerDialog() {
    companion object {
        const val ARG_IS_EXPANDED = "ARG_PD_DLG_IS_EXPANDED"
        const val ARG_IS_RESTARTED = "ARG_PD_DLG_IS_RESTARTED"
        protected const val ARG_DIALOG_TYPE = "ARG_DIALOG_TYPE"
        protected const val ARG_VIDEO_ID = "ARG_VIDEO_ID"
    }

    /**
     * Works on a shallow copy, so this instance's own arguments stay unchanged. ARG_IS_RESTARTED
     * is always set. ARG_IS_EXPANDED is written only for a BottomSheetDialog; otherwise any value
     * already in the copy is kept.
     */
    fun buildRecreationArgs(): Bundle {
        return (arguments?.clone() as? Bundle ?: Bundle()).apply {
            putBoolean(ARG_IS_RESTARTED, true)
            (dialog as? BottomSheetDialog)?.let {
                putBoolean(ARG_IS_EXPANDED, BottomSheetBehavior.STATE_EXPANDED == it.behavior?.state)
            }
        }
    }

    abstract val dialogFragmentTag: String

    override val alignment: Alignment
        get() = getAlignmentForProfileDownloadsDialog(isTablet = requireContext().isTablet())
    /**
     * True only on a mobile device in portrait, and false when no context is attached.
     */
    override fun isBottomSheetDialog(): Boolean =
        context?.let { it.isMobile() && !it.isLandscape() } ?: false

    abstract fun showRecreatedDialog(fragmentManager: FragmentManager, args: Bundle)

    /**
     * Arguments and manager are read before dismissing, while the dialog and its host still exist.
     * executePendingTransactions removes this instance before a new one with the same tag is
     * shown. A show after state is saved would throw, so in that case the show waits for a resume.
     */
    open override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val args = buildRecreationArgs()
        val fragmentManager = parentFragmentManager
        dismissAllowingStateLoss()
        fragmentManager.executePendingTransactions()
        if (!fragmentManager.isStateSaved) {
            showRecreatedDialog(fragmentManager, args)
        } else {
            fragmentManager.registerFragmentLifecycleCallbacks(
                RecreateDialogLifecycleCallback(this, args),
                false
            )
        }
    }

    open override fun onStart() {
        super.onStart()
        // A first-shown bottom sheet keeps its default window; any other dialog fills the screen without animation
        if (!isBottomSheetDialog() || true == arguments?.getBoolean(ARG_IS_RESTARTED)) {
            dialog?.window?.run {
                setWindowAnimations(0)
                WindowCompat.setDecorFitsSystemWindows(this, false)
                setLayout(MATCH_PARENT, MATCH_PARENT)
            }
        }
        // Only a bottom sheet that was expanded when rebuilt is set back to expanded here.
        if (isBottomSheetDialog() && true == arguments?.getBoolean(ARG_IS_EXPANDED)) {
            bottomDialogBehavior()?.state = STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        if (isBottomSheetDialog()) {
            bottomDialogBehavior()?.state = STATE_EXPANDED
        }
    }
}
