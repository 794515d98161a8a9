/*
 * Cancel defers the real dismissal until the fragment's exit background animation calls back.
 * Attach is forwarded once the superclass has attached. A back press reaches the superclass only
 * when the fragment returns false.
 */
package valvovia

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.renritec.player.ui.utils.dialog.PlayerDialogFragment
import ru.renritec.player.ui.utils.dialog.internal.PlayerDialogLifecycle

/**
 * Обертка над BottomSheetDialog, которая передает свои события в PlayerDialogFragment.
 */
class PlayerBottomSheetDialog(
    private val fragment: PlayerDialogFragment,
    context: Context,
    theme: Int,
) : BottomSheetDialog(context, theme) {

    override fun cancel() {
        // Set first, so observers see DISMISSED while the exit animation is still running.
        fragment.lifecycleState.value = PlayerDialogLifecycle.DISMISSED
        fragment.animatedController.startExitBackgroundAnimation {
            super.cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        fragment.onAttachedToWindow(dialog = this)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!fragment.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
