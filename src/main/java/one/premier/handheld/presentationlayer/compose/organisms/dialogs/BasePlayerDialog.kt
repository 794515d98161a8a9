/*
 * Base for player dialogs that share the fullscreen player's view model through the parent
 * fragment. It also exposes the bottom-sheet behavior of the dialog window when the dialog is a
 * BottomSheetDialog. It marks the dialog as fixed-size on tablets unless a subclass overrides
 * that.
 */
package one.premier.handheld.presentationlayer.compose.organisms.dialogs

import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog
import one.premier.features.player.model.FullscreenPlayerViewModel

abstract class BasePlayerDialog() : AbstractComposeTransformerDialog() {

    /**
     * Scoping to the parent fragment gives every such dialog the same view model instance as the
     * player screen that hosts it.
     */
    private val playerViewModelLazy =
        viewModels<FullscreenPlayerViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Null when the dialog is not yet created, is not a BottomSheetDialog, or has no
     * design_bottom_sheet container.
     */
    val bottomSheetDialogBehavior: BottomSheetBehavior<View>?
        get() {
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val container = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
            return container?.let { BottomSheetBehavior.from(it) }
        }

    /**
     * Subclasses may override this, for example to fix the size on phones as well.
     */
    open val hasFixedSize: Boolean
        get() = isTablet

    /**
     * The first access resolves the lazy view model and calls requireParentFragment, which throws
     * if this dialog has no parent fragment.
     */
    val playerViewModel: FullscreenPlayerViewModel
        get() = playerViewModelLazy.value
}
