/*
 * Runs LifecycleBlockLambda against the settings dialog's view lifecycle, starting it each time
 * that lifecycle reaches STARTED and cancelling it when the lifecycle falls below STARTED.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings.PlayerSettingsDialog

class SettingsDialogLifecycleCollector(
    private val dialog: PlayerSettingsDialog
) {
    suspend operator fun invoke() {
        // This call suspends until the view lifecycle is destroyed.
        dialog.viewLifecycleOwner.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = LifecycleBlockLambda(10, dialog, null)
        )
    }
}
