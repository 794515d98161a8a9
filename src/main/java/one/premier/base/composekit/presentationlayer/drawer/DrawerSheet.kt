package one.premier.base.composekit.presentationlayer.drawer

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import kotlinx.coroutines.launch

/**
 * A container for a drawer UI element.
 * This function tracks the [FocusState] of the drawer and requests focus
 * for the drawer content when the drawer is open and does not have focus.
 *
 * @param modifier Optional [Modifier] to be applied to the drawer layout.
 * @param drawerState State of the drawer - whether it's open or closed - and the animation state.
 * @param content The content of the drawer UI that takes into account the current
 * [DrawerValue] state, which can be ignored if not needed.
 */
@Composable
fun DrawerSheet(
    modifier: Modifier = Modifier,
    drawerState: DrawerState = remember { DrawerState(DrawerValue.Closed) },
    content: @Composable (DrawerValue) -> Unit
) {
    // Initialize startedEffect flag to manage the effect logic
    var startedEffect by remember { mutableStateOf(false) }

    // Last FocusState reported by onFocusChanged; it is only read when the drawer becomes Open.
    var focused by remember { mutableStateOf<FocusState?>(null) }

    // Create a FocusRequester to manage the focus of the drawer's content.
    val focusRequester = remember { FocusRequester() }

    // Tied to this composition, so coroutines launched from focus callbacks are cancelled when
    // DrawerSheet leaves it.
    val scope = rememberCoroutineScope()

    // LaunchedEffect will trigger when the current value of drawerState changes.
    LaunchedEffect(drawerState.currentValue) {
        // If the drawer is open and the focus state is available, check if it has focus.
        if (drawerState.currentValue == DrawerValue.Open) {
            // Copied to a local because a delegated var cannot be smart-cast after the null check.
            val focusState = focused
            // Null means onFocusChanged has not reported yet, so no focus request is made on that
            // pass.
            if (focusState != null && !focusState.hasFocus) {
                // If the drawer doesn't have focus, request focus for the drawer's content.
                focusRequester.requestFocus()
            }
        }
        // Mark the effect as started.
        startedEffect = true
    }

    // Same check as the effect above, for a focus change reported while the drawer is open.
    fun restoreFocusIfOpen(focusState: FocusState, drawerState: DrawerState) {
        if (drawerState.currentValue == DrawerValue.Open && !focusState.hasFocus) {
            focusRequester.requestFocus()
        }
    }

    // Render the drawer UI as a Box composable.
    Box(
        modifier = Modifier
            // Add the focusRequester to the drawer content so it can receive focus when needed.
            .focusRequester(focusRequester)
            // Animate the content size to achieve smooth transitions when the drawer is opening or closing.
            .animateContentSize()
            // Fill the available height.
            .fillMaxHeight()
            // Apply any custom modifiers passed to this composable.
            .then(modifier)
            // Handle focus change events.
            .onFocusChanged {
                // Update the focused state with the new focus state of the drawer.
                focused = it
                // Once the effect has started, handle the focus change in a coroutine.
                if (startedEffect) {
                    // Focus events before the first effect run launch nothing, and startedEffect
                    // is never reset afterwards.
                    scope.launch {
                        // Passes the FocusState from this callback, not a later value of focused.
                        restoreFocusIfOpen(it, drawerState)
                    }
                }
            }
            // Group the drawer's focusable elements together for easier focus handling.
            .focusGroup()
    ) {
        // Render the drawer content using the current drawer state.
        content(drawerState.currentValue)
    }
}
