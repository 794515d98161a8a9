/*
 * Hosts Compose dialog content inside a bottom-sheet dialog whose look adapts to the host
 * activity's window. Two state flows link the parts. configureWindow picks a display type that the
 * composition reads through LocalPlayerDialogType. The lifecycle value moves from CREATED to
 * SHOWED in onStart and to DISMISSED when a dismiss starts, and it feeds both the composition and
 * the background animation controller. Closing is deferred: the exit animation runs first and only
 * its end callback closes the fragment. The dismissAllowingStateLoss path also emits an event to
 * collectors of exitAnimationEndedEvent.
 */
package ru.renritec.player.ui.utils.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.CallSuper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

import valvovia.PlayerBottomSheetDialog

import ru.renritec.player.ui.utils.R
import ru.renritec.player.ui.utils.colors.CompositionPlayerColorsLocalProvider
import ru.renritec.player.ui.utils.dialog.internal.PlayerDialogAnimatedController
import ru.renritec.player.ui.utils.dialog.internal.PlayerDialogLifecycle
import ru.renritec.player.ui.utils.dialog.ui.PlayerDialogContentWrapper

abstract class PlayerDialogFragment : DialogFragment() {

    /**
     * Starts with the same type as the LocalPlayerDialogType default, so content sees a consistent
     * value before configureWindow first runs.
     */
    private val displayTypeState = MutableStateFlow(PlayerDialogType.BOTTOM_SHEET_STANDARD)
    private val lifecycleState = MutableStateFlow(PlayerDialogLifecycle.CREATED)

    /**
     * Created on first use without synchronization, so it should only be touched from the
     * main-thread lifecycle callbacks below; it shares lifecycleState with the composition.
     */
    private val animatedController: Lazy<PlayerDialogAnimatedController> = lazy(LazyThreadSafetyMode.NONE) {
        PlayerDialogAnimatedController(
            lifecycleState = lifecycleState,
        )
    }

    open val backgroundColor: Int = R.color.player_dialog_background

    val exitAnimationEndedEvent: Flow<Unit>
        get() = exitAnimationEndedFlow

    /**
     * A rendezvous channel: trySend succeeds only while a collector is suspended waiting,
     * otherwise the exit event is dropped; receiveAsFlow hands each event to a single collector
     * rather than broadcasting it.
     */
    private val exitChannel: Channel<Unit> = Channel()
    private val exitAnimationEndedFlow: Flow<Unit> = exitChannel.receiveAsFlow()

    open val displayStrategyResolver: PlayerDialogDisplayStrategyResolver
        get() = PlayerDialogDisplayStrategyResolver.DEFAULT

    abstract val header: @Composable () -> Unit
    abstract val content: @Composable () -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Both flows are collected as state, so lifecycle or display-type changes
                // recompose the wrapper.
                val lifecycle = lifecycleState.collectAsState()
                CompositionLocalProvider(
                    LocalPlayerDialogType provides displayTypeState.collectAsState().value
                ) {
                    CompositionPlayerColorsLocalProvider {
                        PlayerDialogContentWrapper(
                            content = content,
                            header = header,
                            lifecycleState = lifecycle.value,
                            onBackPressed = { onBackPressed() },
                            onCloseButtonClicked = { onCloseButtonClicked() },
                        )
                    }
                }
            }
        }
    }

    /**
     * Метод, отвечающий за обработку нажатия на кнопку "Назад".
     */
    open fun onBackPressed(): Boolean = false

    /**
     * Метод, отвечающий за обработку нажатия на кнопку "Закрыть".
     */
    open fun onCloseButtonClicked() = dismiss()

    private fun dismissFromAnimationEnd() {
        // Calls the superclass directly, because going through this class's override would set
        // DISMISSED again and start another exit animation instead of closing.
        super.dismissAllowingStateLoss()
    }

    private fun sendExitEventAndDismiss() {
        // Emitted just before the dialog closes, so a waiting collector learns the exit animation
        // has ended; the dismiss() path does not send this event.
        exitChannel.trySend(Unit)
        super.dismissAllowingStateLoss()
    }

    override fun dismiss() {
        // Marks the dialog as closing at once so the content can react while the animation plays;
        // the fragment stays until the animation callback fires.
        lifecycleState.value = PlayerDialogLifecycle.DISMISSED
        animatedController.value.startExitBackgroundAnimation {
            dismissFromAnimationEnd()
        }
    }

    override fun dismissAllowingStateLoss() {
        lifecycleState.value = PlayerDialogLifecycle.DISMISSED
        animatedController.value.startExitBackgroundAnimation {
            sendExitEventAndDismiss()
        }
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also asks the host activity window to keep the soft keyboard hidden once the dialog is
        // gone.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Deferred to the view's queue so the window is reconfigured after the change has been
        // dispatched; nothing is scheduled if the view is already gone.
        view?.post { configureWindow() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return PlayerBottomSheetDialog(
            this,
            requireContext(),
            theme,
        )
    }

    override fun getTheme(): Int {
        // Q is API 29, so the edge-to-edge theme applies from API 30 upward; onAttachedToWindow
        // uses the same threshold.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            R.style.PlayerEdgeToEdgeDialogTheme
        } else {
            R.style.PlayerDialogTheme
        }
    }

    open fun onAttachedToWindow(dialog: BottomSheetDialog) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // On those versions the Material container no longer pads itself for system bars,
            // leaving insets to the edge-to-edge content.
            dialog.findViewById<View>(com.google.android.material.R.id.container)?.fitsSystemWindows = false
        }
    }

    override fun onDestroyView() {
        // Stops the controller before the view is torn down, so no animation keeps running against
        // a destroyed view.
        animatedController.value.stopAnimation()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the foreground replays the enter animation.
        lifecycleState.value = PlayerDialogLifecycle.SHOWED
        animatedController.value.startEnterBackgroundAnimation()
        val dialog = dialog as? BottomSheetDialog
        val behavior = dialog?.behavior
        if (behavior != null) {
            // шторка сразу раскрывается полностью и не перетаскивается
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWindow()
    }

    // подбираем тип диалога и режим системных панелей под окно активити
    fun configureWindow() {
        // Needs the fragment's view to exist, because requireView below throws otherwise; it
        // silently does nothing when the dialog or activity window is missing.
        val window = dialog?.window ?: return
        val hostWindow = activity?.window ?: return
        val hostInsets = ViewCompat.getRootWindowInsets(hostWindow.decorView)
        // When the host has no root insets yet, both bar kinds count as visible, which makes the
        // third fullscreen clause false.
        val hasExpandedNavigationBars = hostInsets?.isVisible(WindowInsetsCompat.Type.navigationBars()) ?: true
        val hasExpandedStatusBars = hostInsets?.isVisible(WindowInsetsCompat.Type.statusBars()) ?: true
        // A width of 600dp counts as tablet and 599dp does not.
        val hasTablet = requireContext().resources.configuration.smallestScreenWidthDp >= 600
        // Fullscreen if either legacy flag is set or both bar kinds are hidden; with only the
        // navigation bar hidden, the last clause is false.
        val isFullscreen =
            (hostWindow.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0 ||
                    (hostWindow.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0 ||
                    !(hasExpandedNavigationBars || hasExpandedStatusBars)
        // Any orientation other than landscape, including undefined, is treated as portrait.
        val configuration = when (requireContext().resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> PlayerDialogDisplayStrategyResolver.WindowConfiguration.Landscape(
                isFullscreen,
                hasTablet,
            )

            else -> PlayerDialogDisplayStrategyResolver.WindowConfiguration.Portrait(
                isFullscreen,
                hasTablet,
            )
        }
        // The resolver decides both the type published to the composition and whether the system
        // bars get hidden.
        val type = displayStrategyResolver.resolveType(configuration)
        val shouldSetFullscreen = displayStrategyResolver.resolveFullscreenMode(configuration)
        displayTypeState.value = type

        WindowCompat.setDecorFitsSystemWindows(window, true)
        val insetsController = WindowInsetsControllerCompat(window, requireView())
        if (shouldSetFullscreen) {
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            // Hidden bars can be brought back briefly with a swipe without leaving this mode.
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            insetsController.show(WindowInsetsCompat.Type.systemBars())
        }
        window.attributes.apply {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
