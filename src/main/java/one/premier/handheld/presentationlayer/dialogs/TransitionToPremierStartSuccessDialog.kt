/*
 * Shows a Compose dialog with TransitionToPremierStartSuccessPage for a frozen subscription and
 * forwards user actions to a DialogResultListener. The subscription and listener exist only in
 * memory and must be assigned through newInstance or show before the dialog composes or is
 * dismissed. Each dismissal reports false to the listener. The companion helpers find the dialog
 * by TAG, so it can be updated, shown once or closed without holding a reference to it.
 */
package one.premier.handheld.presentationlayer.dialogs

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.navigation.compose.rememberNavController
import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog
import gpm.tnt_premier.features.account.businesslayer.objects.FrozenSubscription
import one.premier.handheld.presentationlayer.compose.pages.TransitionToPremierStartSuccessPage

class TransitionToPremierStartSuccessDialog : AbstractComposeTransformerDialog() {

    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if read before they are
     * assigned.
     */
    private lateinit var frozenSubscription: FrozenSubscription
    private lateinit var listener: DialogResultListener

    @Composable
    override fun onCreateContent() {
        val scrollByMotionTemplates = rememberNavController()
        val isTablet = isTablet
        TransitionToPremierStartSuccessPage(
            isTablet,
            frozenSubscription,
            listener,
            scrollByMotionTemplates,
        ).Create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, so the listener always receives false here, whatever
        // closed the dialog.
        listener.onDismiss(false)
    }

    /**
     * Always rebinds the data and listener, but adds the fragment only if none is registered under
     * TAG. Calling this on a dialog that is already shown just updates its fields.
     */
    fun show(
        fragmentManager: FragmentManager,
        frozenSubscription: FrozenSubscription,
        listener: DialogResultListener,
    ) {
        this.frozenSubscription = frozenSubscription
        this.listener = listener
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            show(fragmentManager, TAG)
        }
    }

    companion object {
        const val TAG = "TransitionSuccessDialog"

        fun newInstance(
            frozenSubscription: FrozenSubscription,
            listener: DialogResultListener,
        ): TransitionToPremierStartSuccessDialog {
            return TransitionToPremierStartSuccessDialog().apply {
                this.frozenSubscription = frozenSubscription
                this.listener = listener
            }
        }

        /**
         * Reuses the dialog already registered under TAG if there is one, otherwise creates a new
         * one.
         */
        fun show(
            fragmentManager: FragmentManager,
            frozenSubscription: FrozenSubscription,
            listener: DialogResultListener,
        ) {
            (fragmentManager.findFragmentByTag(TAG) as? TransitionToPremierStartSuccessDialog
                ?: TransitionToPremierStartSuccessDialog()).show(
                fragmentManager,
                frozenSubscription,
                listener
            )
        }

        /**
         * Does nothing when no dialog of this type is registered under TAG.
         */
        fun close(
            fragmentManager: FragmentManager,
        ) {
            (fragmentManager.findFragmentByTag(TAG) as? TransitionToPremierStartSuccessDialog)?.dismiss()
        }
    }
}
