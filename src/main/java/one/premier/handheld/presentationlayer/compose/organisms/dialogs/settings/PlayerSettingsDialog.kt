/*
 * Shows the player settings (playback speed, video quality, text tracks) as a bottom sheet on
 * phone-sized windows, or as a fixed-size dialog when the window's smallest side is at least
 * 600dp. Callbacks from the composed settings page become actions dispatched to a view model, and
 * any side effect from that model dismisses the dialog. When a configuration change crosses the
 * phone/tablet boundary, the dialog dismisses itself and shows a new instance with copied
 * arguments plus the sheet's expanded state, which onStart restores. System bars are hidden when
 * the window is created and hidden again on the host activity when dismissed, except during
 * recreation.
 */
package one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings

import android.content.DialogInterface
import android.content.res.Configuration
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.withStateAtLeast
import androidx.navigation.compose.rememberNavController
import androidx.window.layout.WindowMetricsCalculator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import gpm.tnt_premier.R
import kotlinx.coroutines.launch
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.model.FullscreenPlayerViewModel
import one.premier.features.player.playbackspeed.PlaybackSpeedType
import one.premier.features.player.settings.MobilePlayerSettingsUiEventsListener
import one.premier.features.player.settings.model.MobilePlayerSettingsViewModel
import one.premier.features.player.settings.model.PlayerSettingsAction
import one.premier.features.player.settings.model.PlayerSettingsState
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.BasePlayerDialog
import one.premier.handheld.presentationlayer.compose.pages.PlayerSettingsPage
import one.premier.handheld.util.hideSystemBars

class PlayerSettingsDialog : BasePlayerDialog() {

    /**
     * Set once recreation starts; it blocks repeated recreateDialog calls and stops onDismiss from
     * touching the host's system bars while the replacement dialog is shown.
     */
    private var recreating = false
    // Layout change listener to handle container size changes
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        updateBottomSheetMaxWidth()
    }
    // Whether the smallest window dimension is at least 600dp.
    fun isTabletLayout(): Boolean {
        val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireContext())
        val bounds = windowMetrics.bounds
        val density = resources.displayMetrics.density
        // Example: a 1080×2400 px window at density 2.75 is about 393×873 dp, so the smallest side
        // of 393 is below 600 and the phone layout is used; the current window is measured, not
        // the physical screen.
        val widthDp = bounds.width() / density
        val heightDp = bounds.height() / density
        val smallestScreenWidthDp = minOf(widthDp, heightDp)
        return smallestScreenWidthDp >= 600f
    }

    fun recreateDialog() {
        if (recreating) return
        // Without a parent fragment or activity there is no lifecycle to schedule the new dialog
        // on, so the method returns before setting the flag.
        val parent: LifecycleOwner = parentFragment ?: activity ?: return

        recreating = true

        val currentArgs = arguments
        // Copying the arguments keeps ARG_SHOW_PLAYBACK_SPEED for the new instance; clone returns
        // Object, hence the safe cast and the empty-bundle fallback.
        val newArgs = (currentArgs?.clone() as? Bundle) ?: Bundle()
        // Read before dismissing, while the sheet behaviour is still reachable; it is null on the
        // tablet presentation, giving false.
        val shouldExpand = bottomSheetDialogBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
        newArgs.putBoolean(ARG_IS_EXPANDED, shouldExpand)

        dismissAllowingStateLoss()

        val fragmentManager = parentFragmentManager
        // Commits the dismissal now, so the old instance is removed before a new one is added
        // under the same TAG.
        fragmentManager.executePendingTransactions()

        val showNewDialog = {
            PlayerSettingsDialog().apply {
                arguments = newArgs
            }.show(fragmentManager, TAG)
        }

        // Showing commits a fragment transaction, which throws once state is saved, so the show is
        // deferred in that case.
        if (fragmentManager.isStateSaved) {
            // Activity or fragment is not allowed to commit new transactions yet, so schedule
            // showing the dialog after state restore.
            parent.lifecycleScope.launch {
                // Runs the block as soon as the parent is at least RESUMED, straight away if it
                // already is.
                parent.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                    showNewDialog()
                }
            }
        } else {
            showNewDialog()
        }
    }

    /**
     * Limits the sheet's max-width on phone layouts: a fixed width in landscape, the window width
     * otherwise. Called on each layout change so size updates are applied without re-inflating
     * the sheet view.
     */
    fun updateBottomSheetMaxWidth() {
        // Tablet layouts are left alone; their size is handled through hasFixedSize.
        if (!isTabletLayout()) {
            val windowMetrics =
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireContext())
            val bounds = windowMetrics.bounds
            // Example: a 2400×1080 px landscape window gets the fixed landscape dimension, while a
            // 1080×2400 portrait window gets its full 1080 px width.
            bottomSheetDialogBehavior?.maxWidth =
                if (bounds.width() > bounds.height()) {
                    resources.getDimensionPixelSize(R.dimen.player_settings_dialog_landscape_width)
                } else {
                    bounds.width()
                }
        }
    }

    /**
     * Both this and hasFixedSize re-run the window check on each call, so they follow the window
     * at the moment they are read.
     */
    override fun isBottomSheetDialog(): Boolean = !isTabletLayout()

    override val hasFixedSize: Boolean
        get() = isTabletLayout()

    /**
     * ViewModel for the player settings dialog.
     */
    private val viewModel: MobilePlayerSettingsViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            viewModelFactory {
                initializer {
                    // The initializer runs on first access to viewModel; the initial state is
                    // built from the player's current state, and playback speed is shown unless
                    // the argument says false.
                    MobilePlayerSettingsViewModel(
                        savedStateHandle = createSavedStateHandle(),
                        initialState = PlayerSettingsState.build(
                            playerState = playerViewModel.stateValue,
                            showPlaybackSpeed = arguments?.getBoolean(ARG_SHOW_PLAYBACK_SPEED, true) ?: true,
                        ),
                    )
                }
            }
        },
    )

    /**
     * Navigation callbacks only dispatch actions; the selection callbacks first run the
     * interface's own handling through super, then tell the settings model.
     */
    private val uiEventsListener = object : MobilePlayerSettingsUiEventsListener {
        override fun openSelectPlaybackSpeedScreen() {
            viewModel.dispatch(PlayerSettingsAction.OnSelectPlaybackSpeedClicked)
        }

        override fun openSelectQualityScreen() {
            viewModel.dispatch(PlayerSettingsAction.OpenSelectQualityScreen)
        }

        override fun openSelectTextTrackScreen() {
            viewModel.dispatch(PlayerSettingsAction.OnSelectTextTracksClicked)
        }

        override fun onBackClicked() {
            viewModel.dispatch(PlayerSettingsAction.OnBackClicked)
        }

        override fun onCloseClicked() {
            dismiss()
        }

        override fun onPlaybackSpeedSelected(playbackSpeed: PlaybackSpeedType) {
            super.onPlaybackSpeedSelected(playbackSpeed)
            viewModel.dispatch(PlayerSettingsAction.OnPlaybackSpeedSelected(playbackSpeed))
        }

        override fun onQualitySelected(videoQuality: VideoQuality) {
            super.onQualitySelected(videoQuality)
            viewModel.dispatch(PlayerSettingsAction.OnVideoQualitySelected(videoQuality))
        }

        override fun onTextTrackSelected(textTrackModel: TextTrackModel?) {
            super.onTextTrackSelected(textTrackModel)
            viewModel.dispatch(PlayerSettingsAction.OnTextTrackSelected(textTrackModel))
        }

        // Gives the listener the same player view model this dialog uses.
        override val playerViewModel: FullscreenPlayerViewModel
            get() = this@PlayerSettingsDialog.playerViewModel
    }

    private fun collectSideEffects() {
        lifecycleScope.launch {
            // Every emitted side effect dismisses the dialog, whatever its value; collection is
            // tied to the fragment's lifecycleScope.
            viewModel.sideEffects.collect {
                dismiss()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val existingDialog = dialog

        // If tablet mode changed (phone <-> tablet) the dialog has to be recreated to switch
        // between the bottom sheet and the regular dialog presentation
        if ((existingDialog is BottomSheetDialog) == isTabletLayout()) {
            recreateDialog()
        } else {
            // Otherwise just update sizing logic (e.g. bottomSheetDialogBehavior?.maxWidth)
            updateBottomSheetMaxWidth()
        }
    }

    @Composable
    override fun onCreateContent() {
        // Keyed on Unit, so collection starts once while this content stays in composition.
        LaunchedMainEffect(Unit) {
            collectSideEffects()
        }
        val navController = rememberNavController()
        PlayerSettingsPage(
            uiEventsListener = uiEventsListener,
            navController = navController,
            playerSettingsViewModel = viewModel,
        ).Create()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            // Below API 34 the window is made unfocusable, the bars are hidden and insets are
            // consumed; API 34 and above hide the navigation bars directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Keep the window unfocusable until it is shown so the system bars stay hidden;
                // the flag is cleared again in onStart
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                dialogWindow.hideSystemBars()
                // Consume the insets so the content is not padded for the hidden system bars
                ViewCompat.setOnApplyWindowInsetsListener(dialogWindow.decorView) { _, _ ->
                    WindowInsetsCompat.CONSUMED
                }
            } else {
                dialogWindow.hideSystemBars(hideNavigationBars = true)

                val insetsController = WindowInsetsControllerCompat(dialogWindow, dialogWindow.decorView)
                // Hides the navigation bars again through an insets controller on the same window.
                insetsController.hide(WindowInsetsCompat.Type.navigationBars())
            }
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // During recreation the replacement dialog handles the bars, so the host activity is left
        // as it is.
        if (!recreating) {
            activity?.window?.hideSystemBars()
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        // Make the window focusable again now that it is shown
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Matches the flag added in onCreateDialog for the same API range.
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }

        // Make sure sheet width is constrained on phone layouts
        updateBottomSheetMaxWidth()

        // Register layout change listener to respond to container size changes (rotation/resizes)
        dialog?.window?.decorView?.let { contentView ->
            contentView.removeOnLayoutChangeListener(layoutChangeListener)
            // Removing first means repeated onStart calls never register the listener twice.
            contentView.addOnLayoutChangeListener(layoutChangeListener)
        }

        // Only recreateDialog sets this argument; without it the default is false and the sheet
        // keeps its normal starting state.
        val shouldExpand = arguments?.getBoolean(ARG_IS_EXPANDED, false) == true
        if (shouldExpand) {
            bottomSheetDialogBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onStop() {
        // Unregister layout listener
        dialog?.window?.decorView?.removeOnLayoutChangeListener(layoutChangeListener)
        // The listener is removed before super.onStop so it is not left on the decor view while
        // the dialog is stopped.
        super.onStop()
    }

    companion object {

        private const val TAG = "PlayerSettingsDialog"
        private const val ARG_IS_EXPANDED = "ARG_IS_EXPANDED"
        private const val ARG_SHOW_PLAYBACK_SPEED = "ARG_SHOW_PLAYBACK_SPEED"

        /**
         * Only the playback-speed argument is set here, so a new instance never starts expanded.
         */
        fun newInstance(
            showPlaybackSpeed: Boolean = true,
        ): PlayerSettingsDialog {
            return PlayerSettingsDialog().apply {
                val args = Bundle().apply {
                    putBoolean(ARG_SHOW_PLAYBACK_SPEED, showPlaybackSpeed)
                }
                arguments = args
            }
        }
    }
}
