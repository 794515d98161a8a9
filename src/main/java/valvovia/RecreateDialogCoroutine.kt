/*
 * Shows the player settings dialog once the owner's lifecycle is at least RESUMED, suspending
 * until then if needed.
 */
package valvovia

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.suspendWithStateAtLeastUnchecked
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings.PlayerSettingsDialog

suspend fun LifecycleOwner.coroutineRecreate(
    dialog: PlayerSettingsDialog,
    manager: FragmentManager,
    playMenuBundle: Bundle
) {
    val target = Lifecycle.State.RESUMED
    val lifecycle = lifecycle
    require(target >= Lifecycle.State.CREATED) { "target state must be CREATED or greater, found $target" }

    val mainDispatcher = Dispatchers.Main.immediate
    // Lifecycle state is only read here when the caller is already on the immediate main
    // dispatcher, so callers elsewhere go straight to the suspending path.
    val dispatchNeeded = mainDispatcher.isDispatchNeeded(coroutineContext)
    if (dispatchNeeded) {
        lifecycle.suspendWithStateAtLeastUnchecked(target, dispatchNeeded, mainDispatcher) {
            dialog.showDialog(manager, playMenuBundle)
        }
    } else {
        when {
            // A destroyed lifecycle can never reach RESUMED, so this fails at once with
            // LifecycleDestroyedException.
            lifecycle.currentState == Lifecycle.State.DESTROYED -> throw LifecycleDestroyedException()
            // When the lifecycle is already RESUMED, the dialog is shown synchronously without
            // suspending.
            lifecycle.currentState >= target -> {
                dialog.showDialog(manager, playMenuBundle)
            }

            else -> {
                // Below RESUMED, for example at STARTED, it waits for RESUMED before showing the
                // dialog.
                lifecycle.suspendWithStateAtLeastUnchecked(target, dispatchNeeded, mainDispatcher) {
                    dialog.showDialog(manager, playMenuBundle)
                }
            }
        }
    }
}
