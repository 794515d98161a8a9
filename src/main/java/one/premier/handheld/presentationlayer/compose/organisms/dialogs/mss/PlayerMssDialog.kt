/*
 * Hosts the player's MSS page in a dialog that is a bottom sheet only on a mobile device in
 * portrait, and fills the window otherwise. On a configuration change it replaces itself with a
 * new instance that carries a restarted flag and the sheet's expanded state. The restarting and
 * restarted flags keep the view model from seeing a hide and a show during that swap.
 */
package one.premier.handheld.presentationlayer.compose.organisms.dialogs.mss

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.core.view.WindowCompat
import androidx.navigation.compose.rememberNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior

import gpm.premier.component.presentationlayer.misc.isLandscape
import gpm.premier.component.presentationlayer.misc.isMobile
import gpm.tnt_premier.R

import one.premier.features.player.actions.UI
import one.premier.features.player.mss.getAlignmentForMssDialog
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.BasePlayerDialog
import one.premier.handheld.util.hideSystemBars
import one.premier.resources.utils.getDimenDp

class PlayerMssDialog : BasePlayerDialog() {

    companion object {

        fun newInstance(args: Bundle? = null): PlayerMssDialog {
            return PlayerMssDialog().apply { arguments = args }
        }

        const val TAG = "PLAYER_MSS_DIALOG_TAG"

        private const val ARG_IS_EXPANDED = "ARG_IS_EXPANDED"
        private const val ARG_IS_RESTARTED = "ARG_IS_RESTARTED"
    }

    override val alignment: Alignment
        get() = getAlignmentForMssDialog(isTablet, requireContext().isLandscape())

    /**
     * Set only just before a restart dismissal, so onDismiss can tell it from a real close.
     */
    private var restarting: Boolean = false
    /**
     * The page reads this through a lambda. It is false from a restarted onStart until
     * OnStartLayoutListener runs.
     */
    internal var animateOnStart = true

    override val peekHeightDp: Float?
        get() = context?.getDimenDp(R.dimen.player_mss_dialog_portrait_peek_height)

    override fun isBottomSheetDialog(): Boolean {
        return context?.let { it.isMobile() && !it.isLandscape() } ?: false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Works on a clone of the arguments, or on an empty Bundle when there are none.
        val args = getArguments()?.clone() as? Bundle ?: Bundle()
        // Taken before dismissing, because the fragment is removed from this manager afterwards.
        val fm = parentFragmentManager
        args.putBoolean(ARG_IS_RESTARTED, true)
        // With no behavior, the key is never written and the new instance reads false.
        bottomSheetDialogBehavior?.let { behavior ->
            args.putBoolean(ARG_IS_EXPANDED, behavior.state == BottomSheetBehavior.STATE_EXPANDED)
        }
        restarting = true
        dismissAllowingStateLoss()
        // Removes the old dialog now, before a new one is added under the same TAG.
        fm.executePendingTransactions()
        // show commits a transaction, which is not allowed once state is saved. In that case the
        // new instance waits for the next fragment resume instead.
        if (!fm.isStateSaved) {
            newInstance(args).show(fm, TAG)
        }
        else {
            fm.registerFragmentLifecycleCallbacks(RecreateDialogLifecycleCallbacks(this, args), false)
        }
    }

    @Composable
    override fun onCreateContent() {
        val navController = rememberNavController()
        PlayerMssPage(
            viewModel = playerViewModel,
            isBottomSheetDialog = isBottomSheetDialog(),
            isContentAnimationEnabled = { animateOnStart },
            close = this@PlayerMssDialog::dismiss,
            navController = navController
        ).Create()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState)).apply {
            val window: Window? = this.window
            if (window != null) {
                window.hideSystemBars(isBottomSheetDialog())
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!restarting) {
            // Reports the MSS hidden only for a real close, not during a restart.
            playerViewModel.dispatch(UI.Mss.ShowMss(isVisible = false))
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val isRestarted = arguments?.getBoolean(ARG_IS_RESTARTED) == true
        if (isRestarted) {
            // A swapped-in dialog skips the content animation until its first layout.
            animateOnStart = false
            val dialog: Dialog = dialog ?: return
            val window: Window = dialog.window ?: return
            val decorView: View = window.decorView ?: return
            val onGlobalLayoutListener = OnStartLayoutListener(decorView, this)
            decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }
        // Non-sheet and restarted dialogs drop window animations and fill the whole window,
        // drawing behind the system bars.
        if (!isBottomSheetDialog() || isRestarted) {
            dialog?.window?.let { window ->
                window.setWindowAnimations(0)
                WindowCompat.setDecorFitsSystemWindows(window, false)
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }
        }
        if (isBottomSheetDialog()) {
            // A fresh dialog has no saved key and keeps the behavior's default state.
            if (arguments?.getBoolean(ARG_IS_EXPANDED) == true) {
                bottomSheetDialogBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Pairs with onDismiss, so the view model sees exactly one show and one hide across any
        // number of restarts.
        if (!isRestarted) {
            playerViewModel.dispatch(UI.Mss.ShowMss(isVisible = true))
        }
    }
}
