/*
 * Shows player settings as a Compose dialog and passes the user's choices back to the parent
 * fragment. The companion `show` reuses an instance already registered under `TAG` or makes a new
 * one, and stores the arguments in a bundle. `Init` is then sent to the view model either right
 * away, when the view already exists, or later from `onViewCreated`. Page actions go to
 * `actionHandler`, which dismisses, updates the view model or calls `IPlayerSettingsListener` on
 * the parent. Window callbacks hide the system bars and, on non-tablets in landscape, limit the
 * bottom sheet to a fixed width.
 */
package one.premier.handheld.presentationlayer.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.compose.rememberNavController
import androidx.window.layout.WindowMetricsCalculator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import gpm.tnt_premier.R
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import one.premier.base.flux.android.SingleEventEffect
import one.premier.base.injector.Injector
import one.premier.features.player.actions.PlayerSettingsAction
import one.premier.features.player.actions.PlayerSettingsEvent
import one.premier.features.player.data.PlayerSettingsArguments
import one.premier.features.player.presentation.IPlayerSettingsListener
import one.premier.handheld.presentationlayer.compose.dialog.AbstractComposeTransformerDialog
import one.premier.handheld.presentationlayer.compose.pages.player.PlayerSettingsPage
import one.premier.handheld.presentationlayer.models.player.PlayerSettingsViewModel
import one.premier.handheld.util.hideSystemBars

class PlayerSettingsDialog : AbstractComposeTransformerDialog() {
    private val accountManager: AccountManager by lazy { Injector.inject(null, AccountManager::class.java) }
    /**
     * This runs during construction, so it forces the lazy injection at once, and the value stays
     * fixed for the life of this instance.
     */
    private val childProfile: Boolean = accountManager.isChildProfile()
    /**
     * The dialog is its own owner, so the view model's store, extras and factory all come from
     * this fragment, and the view model lives as long as it does.
     */
    private val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
    private val viewModel: PlayerSettingsViewModel by createViewModelLazy(
        viewModelClass = PlayerSettingsViewModel::class,
        storeProducer = { owner.value.viewModelStore },
        extrasProducer = { owner.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty } },
        factoryProducer = { owner.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory } }
    )

    // Handles actions coming from the settings page
    private val actionHandler: (PlayerSettingsAction) -> Unit = { action ->
        when (action) {
            is PlayerSettingsAction.OnCloseClicked -> dismiss()

            is PlayerSettingsAction.OnBackClicked,
            is PlayerSettingsAction.OnSelectQualitiesClicked,
            is PlayerSettingsAction.OnSelectPlaybackSpeedClicked,
            is PlayerSettingsAction.OnSelectTextTracksClicked -> {
                // Navigation between sub-pages stays inside the view model; the parent fragment is
                // not told.
                viewModel.dispatch(action)
            }

            is PlayerSettingsAction.OnVideoQualitySelected -> {
                // A quality pick closes the dialog before the parent is notified. If the parent
                // does not implement the listener, the pick only dismisses.
                dismiss()
                (parentFragment as? IPlayerSettingsListener)?.onQualitySelected(quality = action.quality)
            }

            is PlayerSettingsAction.OnPlaybackSpeedSelected -> {
                // A speed or subtitle pick keeps the dialog open and updates the view model's
                // state as well as telling the parent.
                viewModel.dispatch(action)
                (parentFragment as? IPlayerSettingsListener)?.onPlaybackSpeedSelected(playbackSpeed = action.playbackSpeed)
            }

            is PlayerSettingsAction.OnTextTrackSelected -> {
                viewModel.dispatch(action)
                (parentFragment as? IPlayerSettingsListener)?.onTextTrackSelected(textTrackModel = action.textTrackModel)
            }

            else -> Unit
        }
    }

    /**
     * A fragment already under `TAG` blocks a second add, so an existing instance only gets new
     * arguments and `Init`.
     */
    private fun show(manager: FragmentManager) {
        if (manager.findFragmentByTag(TAG) == null) {
            show(manager, TAG)
        }
    }

    override fun isChildDialog(): Boolean {
        return childProfile
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // `BottomSheetBehavior.from` throws unless the view is a `CoordinatorLayout` child, hence
        // the layout-params check. Tablets keep the base width.
        if (!isTablet()) {
            (view?.parent as? View)?.also { safeView ->
                (safeView.layoutParams as? CoordinatorLayout.LayoutParams)?.also {
                    val behavior = BottomSheetBehavior.from(safeView)
                    // Landscape caps the sheet at the dimension resource. Portrait resets it to
                    // the full current window width, so a cap from an earlier landscape pass does
                    // not linger after rotating back.
                    behavior.maxWidth = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        resources.getDimensionPixelSize(R.dimen.player_settings_dialog_landscape_width)
                    } else {
                        WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(safeView.context).bounds.width()
                    }
                }
            }
        }
    }

    @Composable
    override fun onCreateContent() {
        val navController = rememberNavController()
        PlayerSettingsPage(viewModel, actionHandler, navController).Create()
        // The view model can close the dialog itself by emitting `CloseDialog`, which is handled
        // once per event.
        viewModel.eventsFlow.SingleEventEffect(action = { event ->
            when (event) {
                is PlayerSettingsEvent.CloseDialog -> dismiss()
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The window can be null; when present, the bars go translucent and the navigation bar is
        // hidden so the player stays immersive.
        dialog.window?.let { safeWindow ->
            safeWindow.hideSystemBars(translucent = true)
            WindowInsetsControllerCompat(safeWindow, safeWindow.decorView).hide(WindowInsetsCompat.Type.navigationBars())
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The activity's bars are hidden again so the player stays fullscreen once the dialog is
        // gone.
        activity?.window?.hideSystemBars()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Only the landscape cap is applied on start; rotations after that are handled by
        // `onConfigurationChanged`.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !isTablet()) {
            (view?.parent as? View)?.also { safeView ->
                (safeView.layoutParams as? CoordinatorLayout.LayoutParams)?.also {
                    val behavior = BottomSheetBehavior.from(safeView)
                    behavior.maxWidth = resources.getDimensionPixelSize(R.dimen.player_settings_dialog_landscape_width)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the bundle entry is missing or has another type, `Init` gets a null argument.
        viewModel.dispatch(
            action = PlayerSettingsAction.Init(
                isChildDialog = isChildDialog(),
                playerSettingsArg = arguments?.get("PLAYER_SETTINGS_ARGS") as? PlayerSettingsArguments
            )
        )
    }

    companion object {
        const val TAG = "PlayerSettingsDialog"

        fun show(fragmentManager: FragmentManager, args: PlayerSettingsArguments) {
            val dialog = (fragmentManager.findFragmentByTag(TAG) as? PlayerSettingsDialog) ?: PlayerSettingsDialog()
            dialog.arguments = bundleOf("PLAYER_SETTINGS_ARGS" to args)
            // A null view means `onViewCreated` has not run yet and will read the new arguments
            // itself; otherwise `Init` must be sent here, because `onViewCreated` will not run
            // again.
            if (dialog.view != null) {
                dialog.viewModel.dispatch(
                    action = PlayerSettingsAction.Init(
                        isChildDialog = dialog.isChildDialog(),
                        playerSettingsArg = args
                    )
                )
            }
            dialog.show(fragmentManager)
        }
    }
}
