/*
 * Shows Compose content in a full-screen dialog window that draws under the system bars. Init
 * builds a DialogLayout, sets it as the content view, copies view-tree owners from composeView and
 * then applies updateProperties, which can be called again to change the dismiss callback, secure
 * flag, layout direction and bar appearance. cancel() is empty, so Escape key-ups and touches that
 * the base dialog treats as cancels reach onDismissRequest instead of closing the window.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.graphics.Outline
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.compose.material3.R
import androidx.compose.material3.internal.shouldApplySecureFlag
import androidx.compose.material3.isFlagSecureEnabled
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForInspector
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

/**
 * Edge-to-edge dialog that hosts a [DialogLayout] and forwards dismiss requests.
 */
class EdgeToEdgeDialog(
    private var onDismissRequest: () -> Unit,
    private var properties: DialogProperties,
    private val composeView: View,
    layoutDirection: LayoutDirection,
    density: Density,
    dialogId: UUID,
    isStatusBarLightTheme: Boolean,
    isNavigationBarLightTheme: Boolean
) : ComponentDialog(
    ContextThemeWrapper(
        composeView.context,
        R.style.EdgeToEdgeFloatingDialogWindowTheme
    ),
), ViewRootForInspector {

    private val dialogLayout: DialogLayout

    override val subCompositionView: AbstractComposeView get() = dialogLayout

    init {
        val hasWindow = window != null
        // Throws IllegalStateException when there is no window, before any window!! below is
        // reached.
        check(hasWindow) { "Dialog has no window" }
        // With false, the window no longer fits its decor to system windows, so content can extend
        // under the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window!!, false)
        dialogLayout = DialogLayout(context, window!!, 0).apply {
            // Set unique id for AbstractComposeView. This allows state restoration for the
            // state defined inside the Dialog via rememberSaveable()
            setTag(androidx.compose.ui.R.id.compose_view_saveable_id_tag, "Dialog:$dialogId")
            // Enable children to draw their shadow by not clipping them
            clipChildren = false
            // Allocate space for elevation
            with(density) { elevation = 8.dp.toPx() }
            // Simple rectangular outline covering the whole layout
            outlineProvider = object : ViewOutlineProvider() {
                // Width and height are read when the outline is requested, so the rectangle
                // matches the view's size at that moment.
                override fun getOutline(view: View, result: Outline) {
                    result.setRect(0, 0, view.width, view.height)
                }
            }
        }

        // Initial setup
        setContentView(dialogLayout)
        // The dialog window has its own view tree, so the owners are copied from composeView;
        // without them, compositions inside could not find the host lifecycle, ViewModels or saved
        // state.
        dialogLayout.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        dialogLayout.setViewTreeViewModelStoreOwner(
            composeView.findViewTreeViewModelStoreOwner()
        )
        dialogLayout.setViewTreeSavedStateRegistryOwner(
            composeView.findViewTreeSavedStateRegistryOwner()
        )

        // Initial layout
        updateProperties(
            onDismissRequest = onDismissRequest,
            properties = properties,
            layoutDirection = layoutDirection,
            isStatusBarLightTheme = isStatusBarLightTheme,
            isNavigationBarLightTheme = isNavigationBarLightTheme,
        )
    }

    fun updateProperties(
        onDismissRequest: () -> Unit,
        properties: DialogProperties,
        layoutDirection: LayoutDirection,
        isStatusBarLightTheme: Boolean,
        isNavigationBarLightTheme: Boolean,
    ) {
        // Stored so that onKeyUp and onTouchEvent use the latest callback and the latest
        // dismissOnBackPress.
        this.onDismissRequest = onDismissRequest
        this.properties = properties

        // Combines the secure policy with composeView's own secure state to decide whether this
        // window gets FLAG_SECURE.
        val isSecure = shouldApplySecureFlag(this.properties.securePolicy, composeView.isFlagSecureEnabled())
        // The mask limits the change to FLAG_SECURE: new flags are (old & ~mask) | (value & mask),
        // so FLAG_SECURE sets the bit, while its inverse ANDed with the mask is 0 and clears it.
        window!!.setFlags(
            if (isSecure) {
                WindowManager.LayoutParams.FLAG_SECURE
            } else {
                WindowManager.LayoutParams.FLAG_SECURE.inv()
            },
            WindowManager.LayoutParams.FLAG_SECURE,
        )
        dialogLayout.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
        this.window?.let {
            val windowInsetsController =
                WindowCompat.getInsetsController(it, it.decorView)
            // A true value makes the bar icons dark, for light backgrounds.
            windowInsetsController.isAppearanceLightStatusBars = isStatusBarLightTheme
            windowInsetsController.isAppearanceLightNavigationBars = isNavigationBarLightTheme
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // From API 30 onward, the window is not resized for the keyboard; on earlier versions,
            // it is resized.
            it.setSoftInputMode(
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                } else {
                    @Suppress("DEPRECATION")
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                },
            )
        }
    }

    // Prevents {@link ComponentDialog} from dismissing itself
    override fun cancel() {
    }

    /**
     * Only a tracked, non-canceled Escape key-up dismisses; an up whose down was not seen, or was
     * canceled, falls through to the base dialog.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent) = if (
        properties.dismissOnBackPress &&
        event.isTracking &&
        !event.isCanceled &&
        keyCode == KeyEvent.KEYCODE_ESCAPE
    ) {
        onDismissRequest()
        true
    } else {
        super.onKeyUp(keyCode, event)
    }

    /**
     * The base Dialog returns true when it cancels on an outside touch; because cancel() is empty
     * here, that result is turned into onDismissRequest and still returned.
     */
    override fun onTouchEvent(event: MotionEvent) =
        super.onTouchEvent(event).also { result ->
            if (result) {
                onDismissRequest()
            }
        }
}
